/*
 * Abstract activity that places a subclass layout under a shared title bar. onCreate sets the base
 * layout, loads getContainerLayout() into the ViewStub, then injects views, so bar and content ids
 * both resolve. Subclasses get setters for the title, the logo and a right-hand label. The back
 * icon or a fast rightward swipe closes the screen. On resume the screen also closes when
 * MAIN_TAB_PAGES is 2 and no user is logged in.
 */
package com.fennoza.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.network.Session;
import com.fennoza.utils.AppConfig;

public abstract class BaseBarActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.bar_title)
    TextView mBarTitle;
    @InjectView(R.id.label_right)
    TextView mLabelRight;

    @InjectView(R.id.img_logo)
    ImageView mImgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout_with_bar);
        ViewStub mBaseContainer=(ViewStub) findViewById(R.id.base_container);
        // The layout resource must be set before inflate; a ViewStub can inflate only once.
        mBaseContainer.setLayoutResource(getContainerLayout());
        mBaseContainer.inflate();
        // Injection runs after the stub is inflated; otherwise the subclass's content views would
        // not be found.
        ButterKnife.inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.MAIN_TAB_PAGES==2&&!Session.isLogin()){
            finish();
        }
    }


    protected abstract int getContainerLayout();

    @Override
    public void setTitle(int resId) {
        mBarTitle.setText(resId);
    }

    public void setTitle(String title) {
        mBarTitle.setText(title);
    }

    public void setImageTitle(int resId){
        mImgLogo.setBackgroundResource(resId);
    }

    @OnClick(R.id.iv_back)
    public  void onclickBackButton(View view){
        finish();
    }

    private float xMove;
    private float xDown;
    private VelocityTracker mVelocityTracker;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily on the first touch and reused, so velocity covers every event since
        // then.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                int distanceX = (int) (xMove - xDown);
                int xSpeed = getScrollVelocity();
                // Example: down at x=100 and a move to x=300 gives 200 > 150; with a speed above
                // 200 px/s the screen finishes. Leftward drags give a negative distance and never
                // finish.
                if (distanceX > 150 && xSpeed >200) {  //手指从左边滑向右边
                    finish();
                }
                break;
        }
        // Consumes every touch event that reaches the activity.
        return true;
    }
    /**
     * 获取当前用户滑动的速度
     * @return 速度
     */
    private int getScrollVelocity() {
        // The unit 1000 gives pixels per second; the absolute value drops direction, which comes
        // from distanceX instead.
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getXVelocity();
        return Math.abs(velocity);
    }


    protected  void showRightButton(String text, View.OnClickListener listener){
        mLabelRight.setText(text);
        mLabelRight.setOnClickListener(listener);
    }
}
