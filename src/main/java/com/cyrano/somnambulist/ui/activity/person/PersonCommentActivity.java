/*
 * Shows the user's commented articles in a list with a line chart of comment counts above it.
 * initView starts in the empty state, and initData creates and attaches the presenter and asks for
 * the comment list. The presenter answers through the contract callbacks: userCommentList fills
 * the adapter and then requests chart data, and userCommentchartValue configures and plots the
 * chart. getCode and getError fall back to the empty view. Each callback returns early once the
 * activity is finishing. Tapping an article opens NewsArticleReadDetailsActivity with that
 * article's ids.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.person.PersonCommentArticleBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonCommentResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCommentContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonCommentPresenter;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.person.PersonCommentAdapter;
import com.cyrano.somnambulist.ui.fragment.person.connector.ArticleItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class PersonCommentActivity extends BaseActivity implements ArticleItemClickListener, PersonCommentContract.View {
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.CommentRecyclerView)
    RecyclerView CommentRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    PersonCommentAdapter mAdapter;
    /**
     * Created in initData; userCommentList calls it again to fetch chart data, so it must exist
     * before any list result arrives.
     */
    PersonCommentPresenter presenter;
    DecimalFormat mFormat = null;

    @Override
    public int getResId() {
        return R.layout.activity_person_comment;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        presenter = new PersonCommentPresenter();
        presenter.attachView(this);
        // The request is made only after attachView, so the presenter already has this view to
        // deliver results to.
        presenter.getCommentList(1);
    }

    @Override
    public void initView() {
        // The list area stays hidden and the empty view shown until a non-empty list arrives.
        // INVISIBLE keeps the container's layout space, while GONE on the empty view removes its
        // space.
        empty_view.setVisibility(View.GONE);
        CommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommentRecyclerView.setNestedScrollingEnabled(false);

        // The adapter starts with no data, and userCommentList later fills it through setData.
        mAdapter = new PersonCommentAdapter(null);
        mAdapter.setItemClickListener(this);
        CommentRecyclerView.setAdapter(mAdapter);
        mLinearLayout.setVisibility(View.INVISIBLE);
        empty_view.setVisibility(View.VISIBLE);
    }

    /**
     * 生成line标题
     */
    public void initLiner() {
        //描述信息
        Description description = new Description();
        // An empty description text hides the chart's corner label, so the colour and size set
        // below have nothing visible to style.
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(20);
        mLineChart.setDescription(description);

        //如果没有数据的时候，会显示这个，类似listview的emapty
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setNoDataTextColor(Color.BLUE);

        //不要画背景颜色
        mLineChart.setDrawGridBackground(false);

        //不要画边框
        mLineChart.setDrawBorders(false);

        //禁止缩放
        mLineChart.setScaleEnabled(false);

    }

    /**
     * Each CommentData becomes one point, with its days value converted to float as x and its
     * counts as y; for example, days 5 and counts 3 give the point (5, 3). An empty list yields a
     * chart with no points.
     */
    public void LinerData(final List<PersonCommentResponse.CommentData> commentData) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < commentData.size(); i++) {
            yValues.add(new Entry(Float.valueOf(commentData.get(i).getDays()), commentData.get(i).getCounts()));
        }

        //判断图表中原来是否有数据
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            //获取数据1
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            //设置新的数据源
            set1.setValues(yValues);
            //刷新数据
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else {
            // First call: build and style a single dataset. Its empty label leaves nothing for the
            // legend to name.
            LineDataSet set1 = new LineDataSet(yValues, "");
            set1.setColor(Color.parseColor("#6E88B7"));
            set1.setCircleColor(Color.parseColor("#ee447AA4"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.enableDashedHighlightLine(4, 0, 0);
            set1.setHighlightLineWidth(1f);
            set1.setHighlightEnabled(true);
            set1.setHighLightColor(Color.parseColor("#FB8574"));
            //设置显示值的字体大小
            set1.setValueTextSize(10f);
            //设置折线图填充
            set1.setDrawFilled(false);
            //设置值显示
            set1.setValueFormatter(new IndexAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Point labels are cut down to whole numbers and zero gives an empty string,
                    // so days without comments show no label; a value of 3.0 shows "3条".
                    int indexValue = (int) value;
                    if (indexValue == 0) {
                        return "";
                    } else {
                        return String.valueOf(indexValue).concat("条");
                    }
                }
            });

            // android.icu.text.DecimalFormat exists only from API level 24 (N), so on older
            // devices mFormat stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mFormat = new DecimalFormat("###,###,##0");
            }
            // The chart holds exactly one dataset, which is why the update branch above always
            // reads index 0.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            //创建一个数据集,并给它一个类型
            LineData data = new LineData(dataSets);
            //向linedata中设置值
            mLineChart.setData(data);

            // 刷新数据
            mLineChart.invalidate();
        }
    }

    /**
     * 生成Xline
     */
    public void initXliner() {
        //设置X轴
        XAxis xAxis = mLineChart.getXAxis();
        //是否启用此轴
        xAxis.setEnabled(true);
        //是否绘制轴线
        xAxis.setDrawAxisLine(true);
        //是否绘制网格线
        xAxis.setDrawGridLines(true);
        //是否绘制标签
        xAxis.setDrawLabels(true);
        //设置X轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置字体的大小
        xAxis.setTextSize(10f);
        //设置字体的颜色
        xAxis.setTextColor(Color.BLACK);
        // Grid lines are drawn as dashes of 8 followed by gaps of 8, with no phase offset.
        xAxis.enableGridDashedLine(8f, 8f, 0f);
        // This keeps the first and last x labels inside the chart's edges instead of letting them
        // be clipped.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(10f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x labels are the days value cut to an integer with "日" added; for example, 12.0
                // becomes "12日".
                int indexValue = (int) value;
                return String.valueOf(indexValue).concat("日");
            }
        });
    }

    /**
     * 生成Yline
     */
    public void initYliner() {
        //右侧Y轴
        YAxis rightAxis = mLineChart.getAxisRight();
        //不显示
        rightAxis.setEnabled(false);
        //设置左侧Y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        // A fully transparent ARGB colour hides the left axis labels while the dashed grid lines
        // stay visible.
        leftAxis.setTextColor(Color.parseColor("#00000000"));
        //设置网格线为虚线效果
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //不绘制零线
        leftAxis.setDrawZeroLine(false);
    }

    /**
     * 设置图例
     */
    public void initLegend() {
        //获取此图表的图例
        Legend mLegend = mLineChart.getLegend();
        // Zero text, form and line sizes leave the legend effectively invisible.
        mLegend.setTextSize(0f);
        //设置显示类型
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(0f);
        mLegend.setWordWrapEnabled(true);
        mLegend.setFormLineWidth(0f);
    }

    @Override
    public void initListener() {
    }

    /**
     * item点击事件
     */
    @Override
    public void ArticleItemClick(int position, String moduleId, String classId, String articleId) {
        // Only the three ids are forwarded as extras; position is not passed on.
        startActivity(new Intent(PersonCommentActivity.this, NewsArticleReadDetailsActivity.class).
                putExtra("articleModuleId", moduleId).
                putExtra("articleClassId", classId).
                putExtra("articleId", articleId));
    }

    //评论文章列表
    @Override
    public void userCommentList(List<PersonCommentArticleBean> data) {
        // Results can arrive after the user has left, and this guard keeps them from touching
        // views that are being torn down.
        if (isFinishing()) {
            return;
        }
        mAdapter.setData(data);
        // The chart request depends on the list request: it is sent only after a list result is
        // delivered, even an empty one.
        presenter.getCommentchartValue();
        // Both null and empty data show the empty view.
        if (data != null && data.size() > 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String info) {

    }

    //评论图表数据
    @Override
    public void userCommentchartValue(List<PersonCommentResponse.CommentData> data) {
        if (isFinishing()) {
            return;
        }
        // This check avoids a NullPointerException if a result arrives after the binding has
        // cleared the chart field.
        if (mLineChart != null) {
            // The chart's base setup, including its no-data text, runs on every result. With null
            // data nothing is plotted and that text is what remains.
            initLiner();
            if (data != null) {
                // The axes and legend are configured after the data is set, so they apply to the
                // dataset just built or updated.
                LinerData(data);
                //生成Yline
                initYliner();
                //生成Xline
                initXliner();
                //设置图例
                initLegend();
            }
        }
    }

    @Override
    public void getCode(int code) {
        if (isFinishing()) {
            return;
        }
        // Any code other than 100 switches to the empty state; a code of 100 leaves visibility to
        // userCommentList.
        if (code != 100) {
            mLinearLayout.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getError(int code, boolean failed, String info) {
        if (isFinishing()) {
            return;
        }
        // Every error shows the empty state, whatever its code, flag or message.
        mLinearLayout.setVisibility(View.INVISIBLE);
        empty_view.setVisibility(View.VISIBLE);
    }
}
