/*
 * Builds MagicIndicator CommonNavigatorAdapter objects that draw a ViewPager's tab strip from a
 * list of title strings, in three styles: member, news channel and event. Each adapter creates one
 * title view per title when the navigator asks for it, tags it with its position, keeps it in
 * mList and wires its click to switch the pager page. getIndicator builds the line under the
 * titles and also installs the adapter's page listener on the pager, so a title tap and a swipe
 * both reach the same selected() restyling. Every method first asks the Robust PatchProxy whether
 * a loaded patch replaces it.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorUtil {
  /**
   * Static hook read by the PatchProxy calls in the three factory methods; while it holds no patch
   * for a method, the normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns the concrete News type rather than CommonNavigatorAdapter so callers can reach
   * setTabItemClickListener, showIndicator and onDestroy, which the base type does not have.
   */
  public static NewsCommonNavigatorAdapter getNewsPaperCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
    // Pattern shared by every method in this file: the arguments, the receiver (null for statics),
    // the hook, a static flag, a method id, the parameter types and the return type go to
    // PatchProxy, and when the result is supported the patched value replaces the body.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewPager, titles}, null, changeQuickRedirect,
        true, 4736, new Class[]{ViewPager.class, List.class}, NewsCommonNavigatorAdapter.class);
    if (proxyResult.isSupported) {
      return (NewsCommonNavigatorAdapter) proxyResult.result;
    }
    return new NewsCommonNavigatorAdapter(viewPager, titles);
  }

  public static CommonNavigatorAdapter getMemberCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewPager, titles}, null, changeQuickRedirect,
        true, 4737, new Class[]{ViewPager.class, List.class}, CommonNavigatorAdapter.class);
    if (proxyResult.isSupported) {
      return (CommonNavigatorAdapter) proxyResult.result;
    }
    return new MemberCommonNavigatorAdapter(viewPager, titles);
  }

  /**
   * The listener is not added to the pager here; the Event adapter forwards page selections to it
   * from the one listener it installs in getIndicator.
   */
  public static CommonNavigatorAdapter getEventNavigatorAdapter(ViewPager viewPager, List<String> titles, ViewPager.OnPageChangeListener onPageChangeListener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewPager, titles, onPageChangeListener}, null, changeQuickRedirect,
        true, 4738, new Class[]{ViewPager.class, List.class, ViewPager.OnPageChangeListener.class}, CommonNavigatorAdapter.class);
    if (proxyResult.isSupported) {
      return (CommonNavigatorAdapter) proxyResult.result;
    }
    return new EventCommonNavigatorAdapter(viewPager, titles, onPageChangeListener);
  }

  /**
   * Fired by NewsCommonNavigatorAdapter after a tab click has already moved the pager, with the
   * clicked position and its title string.
   */
  public interface TabItemClickListener {
    void tabItemClick(int pos, String title);
  }

  /**
   * Member tabs: black 19sp titles where the current page's title is bold and the rest normal,
   * under a fixed-size rounded line. Title clicks and pager page selections both call selected, so
   * bold state follows either side.
   */
  public static class MemberCommonNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * The anonymous click and page listeners below have no field of their own, so the hook they
     * pass resolves to this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title views in the order getTitleView created them; selected and getItem index into it, so
     * entry i matches tab i only while each tab's view was created once, in index order.
     */
    private List<SimplePagerTitleView> mList = new ArrayList<>();
    private ViewPager viewPager = null;
    private List<String> titles = null;

    public MemberCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
      this.viewPager = viewPager;
      this.titles = titles;
    }


    @Override
    public int getCount() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
          false, 4746, new Class[]{}, int.class);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      // A null titles list yields zero tabs instead of an exception.
      return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, index}, this,
          changeQuickRedirect, false, 4747, new Class[]{Context.class, int.class}, IPagerTitleView.class);
      if (proxyResult.isSupported) {
        return (IPagerTitleView) proxyResult.result;
      }
      // The ScaleTransitionPagerTitleView is held as its SimplePagerTitleView base so the color,
      // size and typeface setters below apply to it.
      SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
      simplePagerTitleView.setText(titles.get(index));
      simplePagerTitleView.setNormalColor(Color.BLACK);
      // Normal and selected colors are both black, so selection shows only through the bold
      // typeface.
      simplePagerTitleView.setSelectedColor(Color.BLACK);
      simplePagerTitleView.setTextSize(19);
      // Initial weight comes from the pager's page at creation time; with page 2 showing, only the
      // title for index 2 starts bold. Later changes go through selected.
      if (viewPager.getCurrentItem() == index) {
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      } else {
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      }
      // The position is stored as a boxed Integer under R.id.position so the click handler can
      // tell which tab was tapped from the view alone.
      simplePagerTitleView.setTag(R.id.position, index);
      mList.add(simplePagerTitleView);
      simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
              false, 4751, new Class[]{View.class}, void.class);
          if (proxyResult.isSupported) {
            return;
          }
          if (viewPager == null) return;
          // setCurrentItem fires onPageSelected on the listener from getIndicator only when the
          // page actually changes, so selected is also called directly and a tap on the already
          // current tab still restyles.
          viewPager.setCurrentItem((Integer) v.getTag(R.id.position));
          selected((Integer) v.getTag(R.id.position));
        }
      });
      return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this,
          changeQuickRedirect, false, 4748, new Class[]{Context.class}, IPagerIndicator.class);
      if (proxyResult.isSupported) {
        return (IPagerIndicator) proxyResult.result;
      }
      // MODE_EXACTLY makes the line use the fixed setLineWidth value instead of the title width;
      // each size is given in dp and converted to pixels for the device density.
      LinePagerIndicator indicator = new LinePagerIndicator(context);
      indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
      indicator.setYOffset(UIUtil.dip2px(context, 3));
      indicator.setColors(Color.parseColor("#FFD46B"));
      indicator.setRoundRadius(UIUtil.dip2px(context, 4));
      indicator.setLineWidth(UIUtil.dip2px(context, 39));
      indicator.setLineHeight(UIUtil.dip2px(context, 8));
      if (viewPager != null) {
        // Removes every listener already on the pager, including ones added by other code, before
        // adding this one; a second getIndicator call therefore replaces the listener rather than
        // stacking it.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public void onPageSelected(final int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this,
                changeQuickRedirect, false, 4752, new Class[]{int.class}, void.class);
            if (proxyResult.isSupported) {
              return;
            }
            // Keeps bold state following swipes as well as taps.
            selected(position);
          }

          @Override
          public void onPageScrollStateChanged(int state) {
          }
        });
      }
      return indicator;
    }

    /**
     * Returns the created title view for tab i, or null when i is at or past mList.size(), for
     * example before the navigator has built that tab.
     */
    public SimplePagerTitleView getItem(int i) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this,
          changeQuickRedirect, false, 4749, new Class[]{int.class}, SimplePagerTitleView.class);
      if (proxyResult.isSupported) {
        return (SimplePagerTitleView) proxyResult.result;
      }
      if (mList != null && i < mList.size()) return mList.get(i);
      return null;
    }

    private void selected(int index) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this,
          changeQuickRedirect, false, 4750, new Class[]{int.class}, void.class);
      if (proxyResult.isSupported) {
        return;
      }
      // Nothing to restyle before any title view exists.
      if (mList == null || mList.isEmpty()) {
        return;
      }
      // Clears bold from every title first so that at most one is bold afterwards.
      for (SimplePagerTitleView item : mList) {
        if (item != null) {
          item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
      }
      // Only the upper bound is tested; an index at or past mList.size() leaves every title
      // normal.
      if (index < mList.size()) {
        mList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }

    }
  }


  //频道列表
  public static class NewsCommonNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Channel tabs: dark grey 16sp titles turning red when selected, a thin red line that
     * showIndicator can hide, and click callbacks through TabItemClickListener and
     * OnIndicatorVisibleStateChange. This hook also serves the anonymous listeners inside the
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SimplePagerTitleView> mList = new ArrayList<>();
    /**
     * Kept in a field, unlike the other adapters, so showIndicator and selected can change its
     * visibility after creation; it stays null until getIndicator runs.
     */
    private LinePagerIndicator mIndicator = null;
    private ViewPager viewPager = null;
    private List<String> titles = null;
    private TabItemClickListener tabItemClickListener;
    /**
     * Set by showIndicator and cleared by onDestroy; told the tapped position after each title
     * click.
     */
    private OnIndicatorVisibleStateChange mOnIndicatorVisibleStateChange = null;

    public interface OnIndicatorVisibleStateChange {
      void onVisible(int selected);
    }

    public void setTabItemClickListener(TabItemClickListener tabItemClickListener) {
      this.tabItemClickListener = tabItemClickListener;
    }

    public NewsCommonNavigatorAdapter(ViewPager viewPager, List<String> titles) {
      this.viewPager = viewPager;
      this.titles = titles;
      mList.clear();
    }

    @Override
    public int getCount() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
          false, 4753, new Class[]{}, int.class);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, index}, this,
          changeQuickRedirect, false, 4754, new Class[]{Context.class, int.class}, IPagerTitleView.class);
      if (proxyResult.isSupported) {
        return (IPagerTitleView) proxyResult.result;
      }
      SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
      simplePagerTitleView.setText(titles.get(index));
      ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(1f);
      // Every title starts in normal weight whatever the current page, so here selection shows
      // through the red selected color.
      simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
      simplePagerTitleView.setSelectedColor(Color.RED);
      simplePagerTitleView.setTextSize(16);
      simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      simplePagerTitleView.setTag(R.id.position, index);
      mList.add(simplePagerTitleView);
      simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
              false, 4759, new Class[]{View.class}, void.class);
          if (proxyResult.isSupported) {
            return;
          }
          if (viewPager == null) return;
          // The cast unboxes the Integer stored by setTag; that position then drives, in order,
          // the page change, the restyle and both callbacks.
          int position = (int) v.getTag(R.id.position);
          viewPager.setCurrentItem(position);
          selected(position);
          // selected has just made the indicator visible, and the registered listener is told
          // which position caused it.
          if (mOnIndicatorVisibleStateChange != null) {
            mOnIndicatorVisibleStateChange.onVisible(position);
          }
          if (tabItemClickListener != null) {
            // titles.get(position) needs the titles list to still hold at least position + 1
            // entries at click time.
            tabItemClickListener.tabItemClick(position, titles.get(position));
          }
        }
      });
      return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this,
          changeQuickRedirect, false, 4755, new Class[]{Context.class}, IPagerIndicator.class);
      if (proxyResult.isSupported) {
        return (IPagerIndicator) proxyResult.result;
      }
      mIndicator = new LinePagerIndicator(context);
      mIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
      mIndicator.setYOffset(UIUtil.dip2px(context, 3));
      mIndicator.setColors(Color.RED);
      mIndicator.setRoundRadius(UIUtil.dip2px(context, 4));
      mIndicator.setLineWidth(UIUtil.dip2px(context, 30));
      mIndicator.setLineHeight(UIUtil.dip2px(context, 2));
      if (viewPager != null) {
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public void onPageSelected(final int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this,
                changeQuickRedirect, false, 4760, new Class[]{int.class}, void.class);
            if (proxyResult.isSupported) {
              return;
            }
            // Any page selection, by swipe or tap, makes the indicator visible again through
            // selected.
            selected(position);
          }

          @Override
          public void onPageScrollStateChanged(int state) {
          }
        });
      }
      return mIndicator;
    }

    public SimplePagerTitleView getItem(int i) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this,
          changeQuickRedirect, false, 4756, new Class[]{int.class}, SimplePagerTitleView.class);
      if (proxyResult.isSupported) {
        return (SimplePagerTitleView) proxyResult.result;
      }
      if (mList != null && i < mList.size()) return mList.get(i);
      return null;
    }

    /**
     * Resets every created title to normal weight, the entry at index included, so no title ends
     * bold here; then shows the indicator. An index of -1 passes the 0..size check as out of range
     * and skips the per-index step.
     */
    private void selected(int index) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this,
          changeQuickRedirect, false, 4757, new Class[]{int.class}, void.class);
      if (proxyResult.isSupported) {
        return;
      }
      if (mList != null && !mList.isEmpty()) {
        for (SimplePagerTitleView item : mList) {
          if (item != null) {
            item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
          }
        }
        if (index >= 0 && index < mList.size()) {
          mList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
      }
      if (mIndicator != null) {
        mIndicator.setVisibility(View.VISIBLE);
      }
    }

    public void showIndicator(boolean show, OnIndicatorVisibleStateChange l) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0), l}, this,
          changeQuickRedirect, false, 4758, new Class[]{boolean.class,OnIndicatorVisibleStateChange.class}, void.class);
      if (proxyResult.isSupported) {
        return;
      }
      // selected(-1) also sets the indicator VISIBLE, so the show-based setVisibility must come
      // after it for GONE to take effect. mIndicator must already exist, meaning getIndicator has
      // run before this call.
      selected(-1);//清除选中状态
      mIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
      // Replaces any listener registered earlier; passing null stops the click notification.
      mOnIndicatorVisibleStateChange = l;
    }

    /**
     * Clicks after this no longer notify the listener, and the adapter stops holding a reference
     * to it.
     */
    public void onDestroy() {
      mOnIndicatorVisibleStateChange = null;
    }
  }


  /**
   * Event tabs: grey titles, the current page's one bold, an invisible indicator, and page
   * selections passed on to a caller-supplied listener.
   */
  public static class EventCommonNavigatorAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SimplePagerTitleView> mList = new ArrayList<>();
    private ViewPager viewPager = null;
    private List<String> titles = null;
    /**
     * Only onPageSelected is passed on to this listener; scroll and scroll-state events are not.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = null;

    public EventCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, ViewPager.OnPageChangeListener onPageChangeListener) {
      this.viewPager = viewPager;
      this.titles = titles;
      this.onPageChangeListener = onPageChangeListener;
    }


    @Override
    public int getCount() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
          false, 4739, new Class[]{}, int.class);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, index}, this,
          changeQuickRedirect, false, 4740, new Class[]{Context.class, int.class}, IPagerTitleView.class);
      if (proxyResult.isSupported) {
        return (IPagerTitleView) proxyResult.result;
      }
      SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
      simplePagerTitleView.setText(titles.get(index));
      // Normal and selected titles get two different grey shades, and the current page's title is
      // also bold.
      simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
      simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
      simplePagerTitleView.setTextSize(19);
      if (viewPager.getCurrentItem() == index) {
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      } else {
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      }
      simplePagerTitleView.setTag(R.id.position, index);
      mList.add(simplePagerTitleView);
      simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
              false, 4744, new Class[]{View.class}, void.class);
          if (proxyResult.isSupported) {
            return;
          }
          if (viewPager == null) return;
          // Same flow as the Member adapter: switch the page, then restyle directly so a tap on
          // the current tab still updates weights.
          viewPager.setCurrentItem((Integer) v.getTag(R.id.position));
          selected((Integer) v.getTag(R.id.position));
        }
      });
      return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this,
          changeQuickRedirect, false, 4741, new Class[]{Context.class}, IPagerIndicator.class);
      if (proxyResult.isSupported) {
        return (IPagerIndicator) proxyResult.result;
      }
      // Zero sizes and a fully transparent color leave nothing visible; the method is still needed
      // because it installs the page listener below.
      LinePagerIndicator indicator = new LinePagerIndicator(context);
      indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
      indicator.setYOffset(UIUtil.dip2px(context, 0));
      indicator.setColors(Color.parseColor("#00000000"));
      indicator.setRoundRadius(UIUtil.dip2px(context, 0));
      indicator.setLineWidth(UIUtil.dip2px(context, 0));
      indicator.setLineHeight(UIUtil.dip2px(context, 0));
      if (viewPager != null) {
        // Clearing removes any listener the caller had added straight to the pager; callers see
        // page selections through the listener given to the constructor instead.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public void onPageSelected(final int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this,
                changeQuickRedirect, false, 4745, new Class[]{int.class}, void.class);
            if (proxyResult.isSupported) {
              return;
            }
            // Titles are restyled before the caller's listener runs, so the callback sees the
            // updated weights.
            selected(position);
            if (onPageChangeListener != null) {
              onPageChangeListener.onPageSelected(position);
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {
          }
        });
      }
      return indicator;
    }

    public SimplePagerTitleView getItem(int i) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this,
          changeQuickRedirect, false, 4742, new Class[]{int.class}, SimplePagerTitleView.class);
      if (proxyResult.isSupported) {
        return (SimplePagerTitleView) proxyResult.result;
      }
      // Same rule as the Member adapter: null when i is at or past mList.size().
      if (mList != null && i < mList.size()) return mList.get(i);
      return null;
    }

    private void selected(int index) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this,
          changeQuickRedirect, false, 4743, new Class[]{int.class}, void.class);
      if (proxyResult.isSupported) {
        return;
      }
      if (mList == null || mList.isEmpty()) {
        return;
      }
      for (SimplePagerTitleView item : mList) {
        if (item != null) {
          item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
      }
      // As in the Member adapter, an index at or past mList.size() leaves all titles normal.
      if (index < mList.size()) {
        mList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }

    }
  }
}
