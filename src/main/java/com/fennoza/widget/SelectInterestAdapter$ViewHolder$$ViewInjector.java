package com.fennoza.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoza.R;

public class SelectInterestAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fennoza.widget.SelectInterestAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the row layout lacks the id,
    // so a renamed id fails at inflate time.
    view = finder.findRequiredView(source, R.id.rb_interest, "field 'mRbInterest'");
    target.mRbInterest = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tv_interest_name, "field 'mTvInterestName'");
    target.mTvInterestName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_interest_yield, "field 'mTvInterestYield'");
    target.mTvInterestYield = (TextView) view;
  }

  public static void reset(com.fennoza.widget.SelectInterestAdapter.ViewHolder target) {
    // Clearing the fields stops the holder keeping views after unbinding.
    target.mRbInterest = null;
    target.mTvInterestName = null;
    target.mTvInterestYield = null;
  }
}
