package com.solnotor.zhaonimei.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.bean.OptionBean;

/**
 * Row view inflated from view_option, holding a left icon, option text and a count. The bound
 * OptionBean is kept only for getOptionBean.
 */
public class OptionView extends RelativeLayout {


    private TextView countView;
    private TextView optionText;
    private ImageView leftImage;
    private OptionBean optionBean;
    private Context context;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run first, because the styled attributes are applied to leftImage and
        // optionText, which it looks up.
        initViews();
        //获取参数
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OptionView, defStyleAttr, 0);
        // grass_num and c_1372bb are used when an attribute is absent.
        int imgId = typedArray.getResourceId(R.styleable.OptionView_ovImage, R.drawable.grass_num);
        int color = typedArray.getColor(R.styleable.OptionView_ovColor, ContextCompat.getColor(this.context, R.color.c_1372bb));
        leftImage.setImageResource(imgId);
        optionText.setTextColor(color);
        // The TypedArray must not be read after recycle.
        typedArray.recycle();
    }


    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_option, this);
        countView = findViewById(R.id.tv_option_count);
        optionText = findViewById(R.id.tv_option);
        leftImage = findViewById(R.id.iv_option_left);
    }

    public OptionBean getOptionBean() {
        return optionBean;
    }

    public void setOptionBean(OptionBean optionBean) {
        // optionBean must not be null, since it is dereferenced before it is stored.
        setCount(optionBean.getCount());
        setOption(optionBean.getName());
        this.optionBean = optionBean;
    }

    /**
     * 设置数量
     *
     * @param count 数量
     */
    public void setCount(int count) {
        countView.setText(String.valueOf(count));
    }

    /**
     * 设置选项文字
     *
     * @param option 选项文字
     */
    public void setOption(String option) {
        optionText.setText(option);
    }

    /**
     * 获取选项文字
     *
     * @return 选项文字
     */
    public String getOption() {
        return optionText.getText().toString();
    }

    /**
     * 获取数量
     *
     * @return 数量
     */
    public int getCount() {
        // This parses the displayed text, so it throws NumberFormatException if the count text is
        // not a whole number.
        return Integer.valueOf(countView.getText().toString());
    }

    public void setImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setOptionColor(int color) {
        optionText.setTextColor(color);
    }

    public TextView getOptionTextView() {
        return optionText;
    }
}
