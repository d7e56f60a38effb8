/*
 * Drives a search screen that shows hot-keyword and history bubbles, runs a search from typed or
 * tapped keywords, and shows the results in a SearchContentFragment. initData creates and attaches
 * the SearchPresenter, and start, the click handlers and doSearch all call it, so initData must
 * have run before them. start asks the presenter for both lists, and the SearchContract.View
 * callbacks showSearchHotRecommend and updateSearchHistory rebuild the matching bubble container.
 * doSearch hides the keyword panel laySearchAbout; while it is hidden, back restores it instead of
 * finishing. Every method except getResId first offers its call to the Robust PatchProxy and
 * returns early when a patch handles it.
 */
package com.cyrano.somnambulist.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.mvp.contract.search.SearchContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchPresenter;
import com.cyrano.somnambulist.ui.fragment.search.SearchContentFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.view.SearchBubbleView;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements SearchContract.View, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Fragment tag that doSearch looks up, so repeat searches update the existing
     * SearchContentFragment instead of adding another.
     */
    private static final String TAG_CONTENT = "thisIsTagOfSearchContentFragment";
    /**
     * Intent extra read in initData; EXTRA_ITEM_ID is read only when this extra is present.
     */
    public static final String EXTRA_FROM_NEWSPAPER = "extraFromNewspaper";
    public static final String EXTRA_ITEM_ID = "extraItemId";
    /**
     * Robust patch hook passed to every PatchProxy.proxy call here; when a patch handles a call,
     * isSupported is true and the method returns (or returns the patch's result) without running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null unless the intent carries EXTRA_FROM_NEWSPAPER; passed unchanged to
     * SearchContentFragment.newInstance.
     */
    private String mItemId;
    private SearchPresenter presenter;
    /**
     * Defaults to false; it only reaches the content fragment when that fragment is first created,
     * because later searches reuse it.
     */
    private boolean toSearchNewspaper;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lay_search_about)
    ConstraintLayout laySearchAbout;
    @BindView(R.id.text1)
    TextView tvHotRecommend;
    @BindView(R.id.tv_text)
    TextView tvSearchHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.lay_search_hot)
    SearchBubbleView laySearchHot;
    @BindView(R.id.lay_search_history)
    SearchBubbleView laySearchHistory;


    /**
     * Keeps an existing presenter if one is already set, but attaches this view on every call.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //判断是否是搜索报纸，还是搜索文章
        if (getIntent() != null && getIntent().hasExtra(EXTRA_FROM_NEWSPAPER)) {
            toSearchNewspaper = getIntent().getBooleanExtra(EXTRA_FROM_NEWSPAPER, false);
            mItemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        }
        if (presenter == null) {
            presenter = new SearchPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_search;
    }


    /**
     * Hides the section headers until data arrives; the hot header uses GONE while the history
     * header and clear button use INVISIBLE, the same values showWrapContentAboutView uses for
     * empty lists.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvHotRecommend.setVisibility(View.GONE);
        tvSearchHistory.setVisibility(View.INVISIBLE);
        tvClearHistory.setVisibility(View.INVISIBLE);
    }

    /**
     * Asks for both lists; the bubbles are filled only when showSearchHotRecommend and
     * updateSearchHistory are called with the results.
     */
    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getSearchHotRecommend();
        presenter.getSearchHistory();
    }

    /**
     * Bubble items and their delete icons are wired later, in reSetWrapContentChildViews, because
     * they are rebuilt with each list.
     */
    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imgBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvClearHistory.setOnClickListener(this);
        etSearchInput.setOnEditorActionListener(this);
        laySearchAbout.setOnClickListener(this);
    }

    /**
     * One handler for the fixed header views and for every bubble and delete icon; bubbles carry
     * their keyword as the view tag, which is why the last two cases read getTag.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1766, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                // GONE means doSearch hid the panel for a result, so back first hides the
                // keyboard, clears the input and brings the panel back; only a back press with the
                // panel visible finishes the activity.
                if (laySearchAbout.getVisibility() == View.GONE) {
                    FhfxUtil.hideSoftInput(this);
                    etSearchInput.setText(null);
                    etSearchInput.clearFocus();
                    laySearchAbout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.tv_search:
                // Like the Enter key path, an empty keyword is rejected.
                String inputKeyword = etSearchInput.getText().toString().trim();
                FhfxUtil.hideSoftInput(this);
                if (TextUtils.isEmpty(inputKeyword)) {
                    ToastUtils.showShort("搜索关键字不能为空~");
                } else {
                    doSearch(inputKeyword);
                }
                break;
            case R.id.tv_clear_history:
                // true with a null keyword asks the presenter to clear all history, whereas
                // deleteKeyword passes false and a single keyword.
                presenter.deleteSearchKeyword(true, null);
                break;
            // Tapping a hot or history bubble searches its keyword.
            case R.id.cloud_text:
                Object tag = view.getTag();
                if (tag != null && tag instanceof String) {
                    clickKeyword((String) tag);
                }

                break;
            // Delete icons get this listener only for history bubbles, and only become visible
            // after a long press.
            case R.id.delete:
                Object deleteTag = view.getTag();
                if (deleteTag != null && deleteTag instanceof String) {
                    deleteKeyword((String) deleteTag);
                }
                break;
        }
    }

    /**
     * Shared end point of the button, Enter key and bubble paths. Example: a first search for
     * "abc" creates the fragment with newInstance("abc", toSearchNewspaper, mItemId); a later
     * search for "xyz" finds it by TAG_CONTENT and calls updateView("xyz").
     */
    private void doSearch(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 1767, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            Fragment fragContet = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (fragContet == null) {
                SearchContentFragment contentFragment = SearchContentFragment.newInstance(content, toSearchNewspaper,mItemId);
                // commit runs asynchronously, so the new fragment becomes findable by tag only
                // after the transaction has executed.
                getSupportFragmentManager().beginTransaction().replace(R.id.lay_replace, contentFragment, TAG_CONTENT).commit();
            } else if (fragContet instanceof SearchContentFragment) {
                ((SearchContentFragment) fragContet).updateView(content);
            }
            //搜索次数统计
            DataAnalysisUtils.articleSearchEvent(content);

        }
        // Hiding the panel is what makes the next back press restore it rather than finish.
        if (laySearchAbout != null && laySearchAbout.getVisibility() == View.VISIBLE) {
            laySearchAbout.setVisibility(View.GONE);
        }
        // The keyword is saved after every search, whether typed or tapped from a bubble.
        presenter.saveSearchKeyword(content);
    }


    @Override
    public void showSearchHotRecommend(List<String> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1768, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // false marks the hot list: no long-press delete, and an empty list hides the hot header
        // with GONE.
        reSetWrapContentChildViews(laySearchHot, result, false);
    }

    @Override
    public void updateSearchHistory(List<String> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1769, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // true enables long-press delete on each bubble and ties the list's visibility to the
        // history header and clear button.
        reSetWrapContentChildViews(laySearchHistory, result, true);
    }

    @Override
    public void getDataError(boolean noData, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Byte(noData ? (byte) 1 : (byte) 0), errorMsg}, this, changeQuickRedirect, false, 1770, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Errors are only logged; no view state changes.
        LogUtils.e(errorMsg);
    }

    /**
     * Rebuilds a bubble container from scratch: removes old children, shows or hides its section
     * through showWrapContentAboutView, then inflates one item_search_history view per keyword. A
     * null or empty list leaves the container empty with its section hidden.
     */
    private void reSetWrapContentChildViews(final SearchBubbleView layWrapContentView, List<String> dataList, boolean cloudEdit) {
        if (PatchProxy.proxy(new Object[]{layWrapContentView, dataList, new Byte(cloudEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1771, new Class[]{SearchBubbleView.class, List.class, Boolean.TYPE}, Void.TYPE).isSupported || layWrapContentView == null) {
            return;
        }

        layWrapContentView.removeAllViews();
        if (dataList == null || dataList.size() == 0) {
            showWrapContentAboutView(false, cloudEdit);
            return;
        } else {
            showWrapContentAboutView(true, cloudEdit);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins here are in pixels, 10 on each side, and this one params object is passed for
        // every bubble added in this pass.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        int margin = 10;
        marginParams.leftMargin = margin;
        marginParams.rightMargin = margin;
        marginParams.topMargin = margin;
        marginParams.bottomMargin = margin;

        for (String itemKeyword : dataList) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_search_history, layWrapContentView, false);
            final TextView cloudText = item.findViewById(R.id.cloud_text);
            final ImageView delete = item.findViewById(R.id.delete);
            // Every delete icon starts hidden and only the long-press listener reveals one; its
            // tag holds the keyword so onClick's delete case knows which entry to remove.
            delete.setVisibility(View.INVISIBLE);
            delete.setTag(itemKeyword);
            // Limits a bubble to one line of at most 30 ems, ending longer keywords with an
            // ellipsis.
            cloudText.setMaxEms(30);
            cloudText.setLines(1);
            cloudText.setEllipsize(TextUtils.TruncateAt.END);
            cloudText.setTag(itemKeyword);
            cloudText.setText(itemKeyword);
            cloudText.setOnClickListener(this);
            if (cloudEdit) {
                //只有长按历史记录的关键词，才会显示删除按钮
                cloudText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1776, new Class[]{View.class}, Boolean.TYPE);
                        if (proxyResult.isSupported) {
                            return (Boolean) proxyResult.result;
                        }
                        // Hides every delete icon first so at most one is visible, then makes the
                        // container clickable so a tap outside a bubble can hide it; returning
                        // true consumes the long press.
                        for (int i = 0; i < layWrapContentView.getChildCount(); i++) {
                            View childView = layWrapContentView.getChildAt(i);
                            ImageView deleteImg = childView.findViewById(R.id.delete);
                            deleteImg.setVisibility(View.INVISIBLE);
                        }
                        layWrapContentView.setClickable(true);
                        delete.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                delete.setOnClickListener(this);
            }

            layWrapContentView.addView(item, marginParams);
        }

        //点击外部屏幕隐藏删除图标
        layWrapContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1777, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                layWrapContentView.setClickable(false);
                for (int i = 0; i < layWrapContentView.getChildCount(); i++) {
                    View childView = layWrapContentView.getChildAt(i);
                    ImageView deleteImg = childView.findViewById(R.id.delete);
                    deleteImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * have says whether the list has items; edit picks the history section (header, clear button,
     * container) over the hot section (header, container). Example: an empty history list gives
     * have=false, edit=true, so the history header and clear button become INVISIBLE and
     * laySearchHistory GONE.
     */
    private void showWrapContentAboutView(boolean have, boolean edit) {
        if (PatchProxy.proxy(new Object[]{new Byte(have ? (byte) 1 : (byte) 0), new Byte(edit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1772, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (edit) {
            tvSearchHistory.setVisibility(have ? View.VISIBLE : View.INVISIBLE);
            tvClearHistory.setVisibility(have ? View.VISIBLE : View.INVISIBLE);
            laySearchHistory.setVisibility(have ? View.VISIBLE : View.GONE);
        } else {
            tvHotRecommend.setVisibility(have ? View.VISIBLE : View.GONE);
            laySearchHot.setVisibility(have ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 删除历史记录的某个关键词
     */
    private void deleteKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 1773, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // false with one keyword asks the presenter to delete only that entry.
        presenter.deleteSearchKeyword(false, keyword);
    }

    /**
     * 点击搜索的关键词
     */
    private void clickKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 1774, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the input so it shows the searched keyword; unlike typed input, the tag's keyword
        // is not trimmed or checked for emptiness before doSearch.
        etSearchInput.setText(keyword);
        doSearch(keyword);
    }

    /**
     * Acts only on an ENTER key ACTION_DOWN event, so editor actions delivered with a null event
     * are ignored. Its own body returns false, leaving the event unconsumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 1775, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            FhfxUtil.hideSoftInput(this);
            String searchText = etSearchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchText)) {
                ToastUtils.showShort("搜索关键字不能为空~");
            } else {
                doSearch(searchText);
            }
        }
        return false;
    }
}
