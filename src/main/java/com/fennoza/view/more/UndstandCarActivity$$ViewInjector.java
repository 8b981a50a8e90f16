/*
 * Connects the three rows of the platform-information screen to their handlers. inject runs the
 * base bar activity binding first, then finds the help, introduce and about views. Clicks on each
 * go to the matching method through a debouncing listener that ignores rapid repeat taps. A
 * missing view makes the finder fail with the quoted method name. reset only delegates to the base
 * class, since this screen binds no fields.
 */
package com.fennoza.view.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoza.R;
import com.fennoza.view.BaseBarActivity$$ViewInjector;

public class UndstandCarActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder,final UndstandCarActivity target,Object source)
  {
    BaseBarActivity$$ViewInjector.inject(finder,target,source);
    View view;
    view = finder.findRequiredView(source,R.id.ll_help,"method \'help\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view1)
      {
        target.help(view1);
      }
    });
    view = finder.findRequiredView(source,R.id.ll_introduce,"method \'introduce\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view1)
      {
        target.introduce(view1);
      }
    });
    view = finder.findRequiredView(source,R.id.ll_about,"method \'about\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view1)
      {
        target.about(view1);
      }
    });
  }
  
  public static void reset(UndstandCarActivity target)
  {
    BaseBarActivity$$ViewInjector.reset(target);
  }
}
