/*
 * Result of a video list request: BaseResult plus a list of NewsVideoItemBean entries, exposed
 * through getVideoList and setVideoList.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

/**
 * 视频列表-返回结果
 */
public class NewsVideoListResultBean extends BaseResult{

  public static ChangeQuickRedirect changeQuickRedirect;
  private List<NewsVideoItemBean> video_list;

  public List<NewsVideoItemBean> getVideoList() {
    return video_list;
  }

  public void setVideoList(List<NewsVideoItemBean> video_list) {
    this.video_list = video_list;
  }
}
