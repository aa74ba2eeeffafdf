/*
 * Turns an edit text into the driver of a search overlay. attch() hands it the overlay layouts, a
 * history chip container, a suggestion list and a cache key, and it loads any saved history from
 * ACache. Gaining focus slides the overlay in and narrows the search bar's margins. Pressing back
 * while focused slides the overlay out, moves focus to the search bar container and hides the
 * keyboard. Typing filters the history into the suggestion list, and the search action appends new
 * text to the history, which setData() redraws and saves. attch() must run before focus or typing,
 * because those paths use the views it stores.
 */
package com.garlazo.trainingbase.school.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.garlazo.trainingbase.school.R;

import java.util.ArrayList;

public class SearchEditText extends AppCompatEditText {
    /**
     * Saved search history in insertion order. The search action never adds a text that is already
     * present, and setData() writes the list under cachename each time it runs.
     */
    private ArrayList<String> lishilist;
    ListView qdSearchList;
    LineWrapLayout qingdanSearchLishi;
    FrameLayout productSearchLayoutRoot;
    FrameLayout revlayoutSearch;
    FrameLayout productSearchLayout;
    private CustomToast customToast;
    /**
     * Distance in dp by which the search bar's side margins shrink on focus; attch() replaces the
     * default of 26.
     */
    private int ydwidth = 26;
    /**
     * History entries that contain the current text, rebuilt on every text change; it backs
     * baseAdapter and is indexed directly by suggestion clicks.
     */
    private ArrayList<String> linshilist;
    private SearchEditText searchEditText = this;
    private Activity activity;
    private TranslateAnimation hideAnimationsearch;
    private TranslateAnimation showAnimation;
    private ACache aCache;

    public SearchEditText(Context context) {
        super(context);
    }

    /**
     * This constructor runs init(), which creates the lists, the cache, the toast and the
     * animations that the other methods use.
     */
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    OnSearchClickListener onBackClickListener;

    /**
     * The listener receives each chosen term: a tapped suggestion, a tapped history chip, or text
     * submitted with the search action.
     */
    public void setOnSearchClickListener(OnSearchClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    ImageView cache, sq;
    private String cachename;

    /**
     * Replaces init()'s empty history only when the cache holds an entry under cachename, then
     * draws the chips and wires the suggestion list and the clear button huancun. ydwidth sets the
     * margin shrink used by later focus animations.
     */
    public void attch(Activity activity, FrameLayout productSearchLayoutRoot, ListView qdSearchList, LineWrapLayout qingdanSearchLishi,
                      FrameLayout productSearchLayout, FrameLayout revlayoutSearch, String cachename, ImageView huancun, int ydwidth) {
        this.activity = activity;
        this.productSearchLayoutRoot = productSearchLayoutRoot;
        this.qdSearchList = qdSearchList;
        this.qingdanSearchLishi = qingdanSearchLishi;
        this.productSearchLayout = productSearchLayout;
        this.revlayoutSearch = revlayoutSearch;
        this.ydwidth = ydwidth;
        this.cachename = cachename;
        if (aCache.getAsObject(cachename) != null) {
            lishilist = (ArrayList<String>) aCache.getAsObject(cachename);
        }
        setData();
        qdSearchList.setAdapter(baseAdapter);
        qdSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qdSearchList.setVisibility(GONE);
                if (onBackClickListener != null) {
                    // the suggestion list shows the filtered entries
                    onBackClickListener.onbackclick(linshilist.get(position));
                }
            }
        });
        huancun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing through setData() also overwrites the cached history with the
                // now-empty list.
                lishilist.clear();
                setData();
            }
        });

    }

    /**
     * Optional buttons that are hidden while the field has focus and shown again once the unfocus
     * margin animation ends; both must be set for either to change.
     */
    public void setView(ImageView huancun, ImageView sq) {
        this.cache = huancun;
        this.sq = sq;
    }

    private void init() {
        linshilist = new ArrayList<>();
        lishilist = new ArrayList<>();
        aCache = ACache.get(MyApplication.getContext().getFilesDir());
        customToast = new CustomToast(getContext());

        // Slides the overlay up by its own height over 300 ms. The listener attached below hides
        // productSearchLayoutRoot when the slide ends, so the overlay disappears only after it has
        // moved out.
        hideAnimationsearch = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimationsearch.setDuration(300);
        // Reverse slide, from one height above down into place over 400 ms, started when focus
        // arrives.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(400);
        hideAnimationsearch.setAnimationListener(animationListener);

    }


    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init() attaches it.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.v("this6", "Animation  " + animation.toString());
            productSearchLayoutRoot.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * When the back key is released while this field is focused, the overlay collapses before the
     * IME handles the key; returning super's result keeps normal back handling.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getAction() == KeyEvent.ACTION_UP) {

                if (searchEditText.hasFocus()) {
                    Log.v("this6", "showjp  ");
                    showjp();
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * 检测软键盘的弹起
     **/
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Collapse path: starts the upward slide and, if this field still has focus, moves focus to
     * revlayoutSearch and hides the keyboard. Focus must leave first so that showfdj() and the
     * margin animation take their unfocused branch, restoring the icon and widening the margins.
     */
    public void showjp() {
        productSearchLayoutRoot.startAnimation(hideAnimationsearch);
        if (searchEditText.hasFocus()) {
            revlayoutSearch.setFocusable(true);
            revlayoutSearch.setFocusableInTouchMode(true);
            revlayoutSearch.requestFocus();
            NotchScreenUtil.hideSoftKeyboard(searchEditText, getContext());
        }
        showfdj();
        showsearchanimoin();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            productSearchLayoutRoot.setVisibility(VISIBLE);
            productSearchLayout.setVisibility(VISIBLE);
            productSearchLayout.startAnimation(showAnimation);
            showfdj();
            showsearchanimoin();
        }
    }


    /**
     * Focused: removes the compound drawable and hides sq and cache. Unfocused: puts the search
     * icon in the right-hand slot. setBounds is required because setCompoundDrawables draws with
     * the drawable's current bounds.
     */
    private void showfdj() {
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.search_fdj);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        if (searchEditText.hasFocus()) {
            searchEditText.setCompoundDrawables(null, null, null, null);
            if (sq != null && cache != null) {
                sq.setVisibility(GONE);
                cache.setVisibility(GONE);
            }
        } else {
            searchEditText.setCompoundDrawables(null, null, drawableLeft, null);
        }
    }

    /**
     * Animates both side margins of revlayoutSearch between pxmr (65 dp) and pxmr - px over 300
     * ms, reading focus on every frame to pick the direction. Example with a dp factor of 2 and
     * ydwidth 26: px = 52 and pxmr = 130, so focused margins go from 130 to 78, and unfocused
     * margins go from 78 back to 130.
     */
    private void showsearchanimoin() {
        float px = DisplayUtil.diptopx(getContext(), ydwidth);
        float pxmr = DisplayUtil.diptopx(getContext(), 65);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, px);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) revlayoutSearch.getLayoutParams();
                if (searchEditText.hasFocus()) {
                    layoutParams.leftMargin = (int) (pxmr - x);
                    layoutParams.rightMargin = (int) (pxmr - x);
                } else {
                    layoutParams.leftMargin = (int) (pxmr - px + x);
                    layoutParams.rightMargin = (int) (pxmr - px + x);
                }
                revlayoutSearch.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The icons return at the end of the animation rather than at the start, so they
                // reappear once the margins are back at full width.
                if (!searchEditText.hasFocus()) {
                    if (sq != null && cache != null) {
                        sq.setVisibility(VISIBLE);
                        cache.setVisibility(VISIBLE);
                    }
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Suggestion adapter over linshilist. Click handling reads linshilist by position rather than
     * through getItem.
     */
    BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return linshilist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_dayi_ml, null);
            TextView textView = view.findViewById(R.id.qingdan_gc_neirong);
            if (linshilist.get(position) != null) {
                textView.setText(linshilist.get(position));
            }
            return view;
        }
    };

    /**
     * Handles only the keyboard's search action. It hides the keyboard first. For non-empty text
     * it hides the suggestions, appends the text to history if absent (redrawing and saving), and
     * reports it. Empty text shows a toast asking for a keyword and reports nothing.
     */
    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        switch (actionCode) {
            case EditorInfo.IME_ACTION_SEARCH:
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (!searchEditText.getText().toString().isEmpty()) {
                    qdSearchList.setVisibility(GONE);
                    if (!lishilist.contains(searchEditText.getText().toString())) {
                        lishilist.add(searchEditText.getText().toString());
                        setData();
                    }
                    if (onBackClickListener != null) {
                        onBackClickListener.onbackclick(searchEditText.getText().toString());
                    }
                } else {
                    customToast.show("请填写关键词", 1000);
                }
                break;
        }
    }

    /**
     * Rebuilds every history chip from lishilist so the indexes captured by click handlers match
     * the list, then saves the list under cachename. Every history change in this class goes
     * through here.
     */
    public void setData() {
        qingdanSearchLishi.removeAllViews();
        for (int i = 0; i < lishilist.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(lishilist.get(i));
            textView.setTextColor(getResources().getColor(R.color.home_item_text));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setBackgroundResource(R.drawable.all_search_bg);
            // Copied into an effectively final local so that the click handler can capture this
            // chip's index.
            int finalI = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBackClickListener != null) {
                        onBackClickListener.onbackclick(lishilist.get(finalI));
                    }
                }
            });
            qingdanSearchLishi.addView(textView);
        }
        if (aCache != null) {
            aCache.put(cachename, lishilist);
        }
    }

    /**
     * Filters the history by case-sensitive substring. Example: with history [java, kotlin],
     * typing "a" gives [java]. Empty text hides the list instead. The null check covers calls made
     * while the superclass constructor sets the text, before this class's fields are initialised.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (linshilist != null) {
            linshilist.clear();
            if (text.toString().isEmpty()) {
                qdSearchList.setVisibility(GONE);
            } else {
                qdSearchList.setVisibility(VISIBLE);
                for (int i = 0; i < lishilist.size(); i++) {
                    if (lishilist.get(i).contains(text.toString())) {
                        linshilist.add(lishilist.get(i));
                    }
                }
                baseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives each search term chosen through the field, a history chip or a suggestion.
     */
    public interface OnSearchClickListener {
        void onbackclick(String searchname);
    }


}
