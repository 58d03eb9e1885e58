/*
 * Hosts a five-tab main screen in which a bottom radio group switches among home, product,
 * release, message and profile fragments inside one FrameLayout. Each fragment is created on its
 * first selection, cached in a field, and later shown or hidden rather than rebuilt. The home tab
 * is selected in initView, and the listener maps each radio id to a tab position for showFragment.
 * The back key needs two presses within two seconds to finish all activities through
 * ActivityUtils.
 */
package com.vallaren.qianyuan.jiancai;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.vallaren.qianyuan.jiancai.fragment.HomeFragment;
import com.vallaren.qianyuan.jiancai.fragment.MsgFragment;
import com.vallaren.qianyuan.jiancai.fragment.MyFragment;
import com.vallaren.qianyuan.jiancai.fragment.ProductFragment;
import com.vallaren.qianyuan.jiancai.fragment.ReleaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.ActivityUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.T;

public class MainActivity extends BaseActivity2 {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rb_home_page)
    RadioButton rbHomePage;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_release)
    RadioButton rbRelease;
    @BindView(R.id.rb_msg)
    RadioButton rbMsg;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.main_radioGroup)
    RadioGroup mainRadioGroup;

    @Override
    protected int getResourceId() {
        return R.layout.activity_main;
    }

    HomeFragment homeFragment;
    ProductFragment productFragment;
    ReleaseFragment releaseFragment;
    MsgFragment msgFragment;
    MyFragment myFragment;

    @Override
    protected void initView() {
        super.initView();
        // Checks the home button and explicitly shows position 0, so the first visible fragment
        // matches the checked tab.
        mainRadioGroup.check(R.id.rb_home_page);
        showFragment(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to positions 0 to 4 in the same order as the buttons are declared;
                // an unmatched id does nothing.
                switch (checkedId) {
                    case R.id.rb_home_page:
                        showFragment(0);
                        break;
                    case R.id.rb_product:
                        showFragment(1);
                        break;
                    case R.id.rb_release:
                        showFragment(2);
                        break;
                    case R.id.rb_msg:
                        showFragment(3);
                        break;
                    case R.id.rb_my:
                        showFragment(4);
                        break;
                }
            }
        });
    }

    /**
     * Expects positions 0 to 4. Any other value still hides every existing fragment and commits,
     * leaving the container empty.
     */
    private void showFragment(int positions) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing fragment is hidden before one is shown, so at most one is visible in the
        // shared container. Null fields are skipped because they were never added.
        hideFragments(transaction);
        // 想要显示一个fragment,先隐藏所有fragment，防止重叠
        switch (positions) {
            case 0:
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    // 如果homeFragment为空，则创建一个并添加到界面上
                    homeFragment = new HomeFragment();
                    // On first selection the fragment is added to frameLayout and kept in the
                    // field. Later selections take the show branch instead of adding a duplicate.
                    transaction.add(R.id.frameLayout, homeFragment);
                }
                break;
            case 1:
                if (productFragment != null) {
                    transaction.show(productFragment);
                } else {
                    productFragment = new ProductFragment();
                    transaction.add(R.id.frameLayout, productFragment);
                }
                break;
            case 2:
                if (releaseFragment != null) {
                    transaction.show(releaseFragment);
                } else {
                    releaseFragment = new ReleaseFragment();
                    transaction.add(R.id.frameLayout, releaseFragment);
                }
                break;
            case 3:
                if (msgFragment != null) {
                    transaction.show(msgFragment);
                } else {
                    msgFragment = new MsgFragment();
                    transaction.add(R.id.frameLayout, msgFragment);
                }
                break;
            case 4:
                if (myFragment != null) {
                    transaction.show(myFragment);
                } else {
                    myFragment = new MyFragment();
                    transaction.add(R.id.frameLayout, myFragment);
                }
                break;
        }
        // One commit applies the hides plus the show or add together; FragmentTransaction.commit
        // schedules this asynchronously rather than running it immediately.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (productFragment != null) {
            ft.hide(productFragment);
        }
        if (releaseFragment != null) {
            ft.hide(releaseFragment);
        }
        if (msgFragment != null) {
            ft.hide(msgFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    /**
     * Time of the last back press in milliseconds. Starting at 0 makes the first press always fall
     * outside the window and show the toast.
     */
    long touchTime = 0;
    long waitTime = 2000;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // With waitTime 2000: a press at 10,000 ms and another at 11,500 ms differ by 1,500,
            // so everything finishes. A second press at 12,500 ms differs by 2,500, so the toast
            // shows again and the timestamp moves forward.
            if ((currentTime - touchTime) >= waitTime) {
                T.showShort(this, "再按一次退出");
                touchTime = currentTime;
            } else {
                ActivityUtils.getActivityManager().finishAllActivity();
            }
            // Returning true consumes the back press, so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
