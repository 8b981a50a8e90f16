/*
 * Wires the feedback screen's views and its submit tap. inject first lets the base bar activity
 * bind its own views, then assigns the text field and the hint label. Clicks on the submit view go
 * to ClickCallback through a debouncing listener that ignores rapid repeat taps. reset follows the
 * same order, clearing the base bindings before the two fields.
 */
package com.fennoza.view.more;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class FeedBackActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder,final FeedBackActivity target,Object source)
  {
    BaseBarActivity$$ViewInjector.inject(finder,target,source);
    View view;
    view = finder.findRequiredView(source,R.id.et_callback,"field \'EtCallBack\'");
    target.EtCallBack = (EditText)view;
    view = finder.findRequiredView(source,R.id.tv_callback_hint,"field \'TvCallbackHint\'");
    target.TvCallbackHint = (TextView)view;
    view = finder.findRequiredView(source,R.id.callback_onclick,"method \'ClickCallback\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view1)
      {
        target.ClickCallback(view1);
      }
    });
  }
  
  public static void reset(FeedBackActivity target)
  {
    BaseBarActivity$$ViewInjector.reset(target);
    target.EtCallBack = null;
    target.TvCallbackHint = null;
  }
}
