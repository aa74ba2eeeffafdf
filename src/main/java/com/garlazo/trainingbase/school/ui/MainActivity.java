/*
 * Hosts the main screen, where a bottom RadioGroup swaps fragments inside the mainlayout frame.
 * The role ID of the stored user is read through DbManager's user DAO at each decision. It chooses
 * which home and mine fragments are built and which tabs are visible, and the YouKe fragments are
 * used when no user is stored. Each tab fragment is created on its first selection and kept in a
 * field; after that it is only shown or hidden, with one transaction per tab change. A
 * connectivity receiver is registered in onCreate, and the back key needs two presses within two
 * seconds to exit.
 */
package com.garlazo.trainingbase.school.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.ui.adminfragment.AdminMineFragment;
import com.garlazo.trainingbase.school.ui.adminfragment.HomeFragment;
import com.garlazo.trainingbase.school.ui.adminfragment.KeChengFragment;
import com.garlazo.trainingbase.school.ui.adminfragment.ModelFragment;
import com.garlazo.trainingbase.school.ui.adminfragment.SheBeiFragment;
import com.garlazo.trainingbase.school.ui.adminfragment.ZiYuanFragment_ShaiXuan;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.ui.studentfragment.StudentHomeFragment;
import com.garlazo.trainingbase.school.ui.studentfragment.StudentMineFragment;
import com.garlazo.trainingbase.school.ui.teachfragment.TeachHomeFragment;
import com.garlazo.trainingbase.school.ui.teachfragment.TeachMineFragment;
import com.garlazo.trainingbase.school.ui.youkefragment.YouKeHomeFragment;
import com.garlazo.trainingbase.school.ui.youkefragment.YouKeMineFragment;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.InternetReceiver;
import com.garlazo.trainingbase.school.utils.MyApplication;

public class MainActivity extends BaseActivity  {


    @BindView(R.id.mainlayout)
    FrameLayout mainlayout;
    @BindView(R.id.home)
    RadioButton home;
    @BindView(R.id.jiankong)
    RadioButton jiankong;
    @BindView(R.id.kecheng)
    RadioButton kecheng;
    @BindView(R.id.ziyuan)
    RadioButton ziyuan;
    @BindView(R.id.mine)
    RadioButton mine;
    @BindView(R.id.maingroup)
    RadioGroup maingroup;
    @BindView(R.id.bootTitle)
    TextView bootTitle;
    /**
     * Hidden at the start of onBind and made visible only for roles 1 and 3.
     */
    @BindView(R.id.shebei)
    RadioButton shebei;

    private CustomToast customToast;

    /**
     * One field per tab fragment, each null until its tab is first opened. A non-null field means
     * the fragment is already in the container, so later selections show it rather than add it a
     * second time.
     */
    private HomeFragment homeGarlazoFragment;
    private StudentHomeFragment studentHomeGarlazoFragment;
    private TeachHomeFragment teachHomeGarlazoFragment;
    private YouKeHomeFragment youKeHomeGarlazoFragment;
    private KeChengFragment keChengGarlazoFragment;
    private ModelFragment modelGarlazoFragment;
    private ZiYuanFragment_ShaiXuan ziYuanGarlazoFragment;
    private SheBeiFragment sheBeiGarlazoFragment;

    /**
     * Mine-tab fragments, one per role branch of initMineGarlazoFragment; hideGarlazoFragment must
     * hide every one of them.
     */
    private AdminMineFragment adminMineGarlazoFragment;
    private StudentMineFragment studentMineGarlazoFragment;
    private TeachMineFragment teachMineGarlazoFragment;
    private YouKeMineFragment youKeMineGarlazoFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint, since the current time is far past two seconds.
     */
    private long firstTime = 0;
    private InternetReceiver myGarlazoReceiver;
    /**
     * Used only for the first tab setup in onCreate; each tab change begins its own transaction.
     */
    private FragmentTransaction transHyswareaction;
    /**
     * Registered on the application context, not on this activity. The matching unregister in
     * onKeyUp and onDestroy must use that same context.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        myGarlazoReceiver = new InternetReceiver(false);
        MyApplication.getContext().registerReceiver(myGarlazoReceiver, intentFilter);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.setWhiteBar(this);
        // Binding comes after setContentView and before any use of the tab buttons below.
        ButterKnife.bind(this);
        registerReceiver();

        dbManager = DbManager.getInstance(getApplicationContext());
        customToast = new CustomToast(this);

        transHyswareaction = getSupportFragmentManager().beginTransaction();
        // A re-created activity gets its old tab fragments back, but not in the fields: they are
        // removed, and the tabs are built afresh like on a first start.
        if (savedInstanceState != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.mainlayout) transHyswareaction.remove(restored);
            }
        }
        initGarlazoFragment(transHyswareaction);
        // The home button is checked before onBind installs the group listener, so no listener
        // call happens here. That is why the home fragment is added directly and the highlight
        // colour is set by hand.
        home.setChecked(true);
        home.setTextColor(getResources().getColor(R.color.home_head_bg));
        transHyswareaction.commit();

        // Must run after the first commit, so the listener only handles selections the user makes
        // later.
        onBind();


    }
    /**
     * 初始化主页的Fragment
     * */
    private void initGarlazoFragment(FragmentTransaction transaction){

        // Role 1 gives TeachHomeFragment, role 2 gives HomeFragment, any other role gives
        // StudentHomeFragment, and zero users gives YouKeHomeFragment. If getUserDao returns null,
        // nothing is added or shown and the container stays empty for this tab.
        if (DbManager.getInstance(MainActivity.this).getUserDao() != null){
            if (DbManager.getInstance(MainActivity.this).getUserDao().getUserCount()>0){
                if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1){
                    if(teachHomeGarlazoFragment==null){
                        teachHomeGarlazoFragment = new TeachHomeFragment();
                        transaction.add(R.id.mainlayout,teachHomeGarlazoFragment);
                    }else{
                        transaction.show(teachHomeGarlazoFragment);
                    }
                }else if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 2){
                    if(homeGarlazoFragment== null){
                        homeGarlazoFragment = new HomeFragment();
                        transaction.add(R.id.mainlayout,homeGarlazoFragment);
                    }else{
                        transaction.show(homeGarlazoFragment);
                    }
                }else {
                    if(studentHomeGarlazoFragment== null){
                        studentHomeGarlazoFragment = new StudentHomeFragment();
                        transaction.add(R.id.mainlayout,studentHomeGarlazoFragment);
                    }else{
                        transaction.show(studentHomeGarlazoFragment);
                    }
                }

            }else {
                if(youKeHomeGarlazoFragment==null){
                    youKeHomeGarlazoFragment = new YouKeHomeFragment();
                    transaction.add(R.id.mainlayout,youKeHomeGarlazoFragment);
                }else{
                    transaction.show(youKeHomeGarlazoFragment);
                }
            }
        }
    }

    /**
     * Same branching as initGarlazoFragment for the mine tab. Role 1 gives TeachMineFragment, role
     * 2 gives AdminMineFragment, other roles give StudentMineFragment, and no users gives
     * YouKeMineFragment.
     */
    private void initMineGarlazoFragment(FragmentTransaction transaction){

        if (DbManager.getInstance(MainActivity.this).getUserDao() != null){
            if (DbManager.getInstance(MainActivity.this).getUserDao().getUserCount()>0){
                if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1){
                    if (teachMineGarlazoFragment==null){
                        teachMineGarlazoFragment = new TeachMineFragment();
                        transaction.add(R.id.mainlayout,teachMineGarlazoFragment);
                    }else {
                        transaction.show(teachMineGarlazoFragment);
                    }
                }else if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 2) {
                    if (adminMineGarlazoFragment==null){
                        adminMineGarlazoFragment = new AdminMineFragment();
                        transaction.add(R.id.mainlayout,adminMineGarlazoFragment);
                    }else {
                        transaction.show(adminMineGarlazoFragment);
                    }
                }else {
                    if (studentMineGarlazoFragment==null){
                        studentMineGarlazoFragment = new StudentMineFragment();
                        transaction.add(R.id.mainlayout,studentMineGarlazoFragment);
                    }else {
                        transaction.show(studentMineGarlazoFragment);
                    }
                }
            }else {
                if (youKeMineGarlazoFragment==null){
                    youKeMineGarlazoFragment = new YouKeMineFragment();
                    transaction.add(R.id.mainlayout,youKeMineGarlazoFragment);
                }else {
                    transaction.show(youKeMineGarlazoFragment);
                }
            }
        }
    }

    /**
     * Sets tab visibility by role, then installs the listener that performs every later tab
     * switch. Roles 1 and 2 lose kecheng, and role 1 also gets shebei; role 3 loses jiankong and
     * gets shebei; with no users jiankong is hidden. Any other role keeps the default, with only
     * shebei hidden. For example, role 3 shows home, kecheng, shebei, ziyuan and mine.
     */
    private void onBind(){

        shebei.setVisibility(View.GONE);
        if (DbManager.getInstance(MainActivity.this).getUserDao() != null){
            if (DbManager.getInstance(MainActivity.this).getUserDao().getUserCount()>0){
                if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 2||DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1 ) {
                    kecheng.setVisibility(View.GONE);
                    if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1 ){
                        shebei.setVisibility(View.VISIBLE);
                    }
                }else if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 3){
                    jiankong.setVisibility(View.GONE);
                    shebei.setVisibility(View.VISIBLE);
                }

            }else {
                jiankong.setVisibility(View.GONE);
            }
        }

        // Each check change rebuilds the view in one transaction: it hides every created fragment
        // and resets the colours, highlights the new button, then adds or shows its fragment. Home
        // and mine re-run the role check, so they follow whichever user is stored at that moment.
        maingroup.setOnCheckedChangeListener((radioGroup, id) -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideGarlazoFragment(transaction);
            // The checked id always belongs to a child of maingroup, so this lookup finds a
            // RadioButton.
            RadioButton radioButton = findViewById(id);
            radioButton.setTextColor(getResources().getColor(R.color.home_head_bg));
            if (id ==R.id.home) {
                initGarlazoFragment(transaction);
            }else if (id ==R.id.jiankong){
                if(modelGarlazoFragment==null){
                    modelGarlazoFragment = new ModelFragment();
                    transaction.add(R.id.mainlayout,modelGarlazoFragment);
                }else{
                    transaction.show(modelGarlazoFragment);
                }
            }else if (id ==R.id.kecheng){
                if (keChengGarlazoFragment==null){
                    keChengGarlazoFragment = new KeChengFragment();
                    transaction.add(R.id.mainlayout,keChengGarlazoFragment);
                }else {
                    transaction.show(keChengGarlazoFragment);
                }
            }else if (id ==R.id.shebei) {
                if (sheBeiGarlazoFragment==null){
                    sheBeiGarlazoFragment = new SheBeiFragment();
                    transaction.add(R.id.mainlayout,sheBeiGarlazoFragment);
                }else {
                    transaction.show(sheBeiGarlazoFragment);
                }
            }else if (id ==R.id.ziyuan){
                if (ziYuanGarlazoFragment ==null){
                    ziYuanGarlazoFragment = new ZiYuanFragment_ShaiXuan();
                    transaction.add(R.id.mainlayout,ziYuanGarlazoFragment);
                }else {
                    transaction.show(ziYuanGarlazoFragment);
                }
            }else if (id ==R.id.mine){
                initMineGarlazoFragment(transaction);
            }
            // Lets a switch made after the state is saved go through instead of throwing, but such
            // a change may not survive re-creation.
            transaction.commitAllowingStateLoss();
        });
    }


    /**
     * Resets every child of maingroup to the normal text colour, so all children must be
     * RadioButtons or the cast throws. It then queues a hide for each non-null fragment field;
     * hiding keeps the fragments and their state, unlike remove. Any new tab fragment field has to
     * be hidden here too, or it stays visible under the next tab.
     */
    public void hideGarlazoFragment(FragmentTransaction transaction){
        int size = maingroup.getChildCount();
        for (int i=0;i<size;i++){
            RadioButton item =(RadioButton) maingroup.getChildAt(i);
            item.setTextColor(getResources().getColor(R.color.home_item_text));
        }
        if (homeGarlazoFragment!=null){
            transaction.hide(homeGarlazoFragment);
        }
        if (studentHomeGarlazoFragment !=null){
            transaction.hide(studentHomeGarlazoFragment);
        }
        if (teachHomeGarlazoFragment !=null){
            transaction.hide(teachHomeGarlazoFragment);
        }
        if (youKeHomeGarlazoFragment !=null){
            transaction.hide(youKeHomeGarlazoFragment);
        }
        if(keChengGarlazoFragment!=null){
            transaction.hide(keChengGarlazoFragment);
        }

        if(ziYuanGarlazoFragment!=null){
            transaction.hide(ziYuanGarlazoFragment);
        }
        if(modelGarlazoFragment!=null){
            transaction.hide(modelGarlazoFragment);
        }
        if (sheBeiGarlazoFragment !=null){
            transaction.hide(sheBeiGarlazoFragment);
        }

        if (adminMineGarlazoFragment!=null){
            transaction.hide(adminMineGarlazoFragment);
        }
        if (teachMineGarlazoFragment!=null){
            transaction.hide(teachMineGarlazoFragment);
        }
        if (studentMineGarlazoFragment!=null){
            transaction.hide(studentMineGarlazoFragment);
        }
        if (youKeMineGarlazoFragment!=null){
            transaction.hide(youKeMineGarlazoFragment);
        }

    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: a first press at 10000 ms gives 10000 − 0 > 2000, so the hint shows and
        // firstTime becomes 10000. A press at 11500 gives 1500, which exits; a gap of exactly 2000
        // also exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime  > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime; // 更新firstTime
                return true;
            } else { // 两次按键小于2秒时，退出应用
                // System.exit ends the process right after finish, so the database and receiver
                // are released here rather than left to onDestroy.
                if (dbManager!=null){
                    dbManager.closeDb();
                }
                if (myGarlazoReceiver!=null){
                    MyApplication.getContext().unregisterReceiver(myGarlazoReceiver);
                }

                finish();
                System.exit(0);
            }
        }
        // Only keys other than back reach this line, because the back branch either returns true
        // or exits.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyleDjsBase();
        recyleViewmodel();
        if (myGarlazoReceiver != null) {
            MyApplication.getContext().unregisterReceiver(myGarlazoReceiver);
            // Cleared so the null check above passes over it on any later call.
            myGarlazoReceiver = null;
        }
    }



}
