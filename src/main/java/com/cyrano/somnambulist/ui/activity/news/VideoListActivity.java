/*
 * Hosts a fragment container and a back arrow. start adds a new VideoFragment as the root only
 * when none is present, and the back arrow finishes the activity.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.VideoFragment;

/**
 * 视频列表页面：承载视频栏目页 VideoFragment（视频分类和各分类列表）。
 */
public class VideoListActivity extends BaseActivity {

    @Override
    public int getResId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void start() {
        // Skips adding when a VideoFragment is already present, for example one restored after
        // recreation, so no duplicate is stacked.
        if (findFragment(VideoFragment.class) == null) {
            loadMultipleRootFragment(R.id.fl_container, 0, VideoFragment.newInstance());
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
