package com.fennoza.view.account.gesturelock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * On/off switch of the gesture password screen; checked state and its listener come from
 * CompoundButton.
 */
public class CheckSwitchButton extends CheckBox {

    public CheckSwitchButton(Context context) {
        super(context);
    }

    /**
     * Inflating from an XML layout calls this constructor, passing the attributes.
     */
    public CheckSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
