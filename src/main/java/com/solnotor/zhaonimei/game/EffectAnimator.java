/*
 * Plays the game's visual feedback on Android views: scale pulses on option views, an image reveal
 * after a correct click, a centred time effect, and short overlays at a tap point. Overlays come
 * from a fixed pool of ImageViews added hidden to the parent view and reused in rotation through a
 * shared index. Each effect shows a pool view and hides it again when its animation ends; the star
 * effect, a frame animation, is hidden by a delayed handler message instead. release drops the
 * handler and empties the pool.
 */
package com.solnotor.zhaonimei.game;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.util2.WeakHandler;

import java.util.ArrayList;

public class EffectAnimator {
    private WeakHandler handler;
    /**
     * Ten overlay views are shared by all tap effects, so the eleventh effect reuses the first
     * view even if it is still playing.
     */
    private final int poolSize = 10;
    private ArrayList<ImageView> imageViews;
    /**
     * A running counter that is never reset; the pool slot is this value modulo poolSize.
     */
    private int currentIndex;
    private final String LOCATION_KEY="LOCATION";
    private Context context;
    private ImageView timeView;
    private ScaleAnimation enlargeAnimation;
    private ScaleAnimation shrinkAnimation;
    public EffectAnimator(BaseActivity context, ViewGroup parentView) {
        this.context=context;
        imageViews=new ArrayList<>();
        // Both scales pivot on the view's centre. enlarge grows to 1.4 times and holds that size
        // through fillAfter, and shrink animates from 1.4 back to normal size.
        enlargeAnimation=new ScaleAnimation(
                1.0f, 1.4f,
                1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        shrinkAnimation=new ScaleAnimation(
                1.4f, 1f,
                1.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        enlargeAnimation.setDuration(100);
        enlargeAnimation.setFillAfter(true);
        shrinkAnimation.setDuration(100);
        // Message code 1 carries a pool index under LOCATION_KEY and hides that view. The size
        // check means a message that arrives after release finds an empty pool and does nothing.
        handler=new WeakHandler(context, new WeakHandler.MessageListener() {
            @Override
            public void onMessage(Message msg) {
                switch (msg.what)
                {
                    case 1:
                        int position=msg.getData().getInt(LOCATION_KEY,-1);
                        if(position!=-1) {
                            if(imageViews.size()>position){
                                imageViews.get(position).setVisibility(View.GONE);
                            }
                        }
                }
            }
        });
        // Pool views start hidden and use CENTER scaling, so drawables keep their natural size at
        // the position set by setX and setY.
        for (int i = 0; i<poolSize; i++)
        {
            ImageView img=new ImageView(context);
            img.setVisibility(View.GONE);
            img.setScaleType(ImageView.ScaleType.CENTER);
            imageViews.add(img);
            parentView.addView(img);
        }

        // The time view sits apart from the pool and is centred in the parent, which here is
        // expected to be a RelativeLayout.
        RelativeLayout.LayoutParams timeLayoutParams=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        timeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        timeView=new ImageView(context);
        timeView.setLayoutParams(timeLayoutParams);
        timeView.setVisibility(View.GONE);
        parentView.addView(timeView);
    }

    /**
     * Leaves the view scaled up until shrink is played on it.
     */
    public void enlarge(View optionAnimView){
        optionAnimView.startAnimation(enlargeAnimation);
    }
    /**
     * The click animation plays first. Only when it ends is the image named by imageInfo loaded
     * into the view and the show animation started, so the new picture appears behind the second
     * animation.
     */
    public void showClickedImage(final ImageView imageView, final ImageInfo imageInfo){
        final Animation show=AnimationUtils.loadAnimation(this.context, R.anim.game_click_true_show);
        Animation clickTrue=AnimationUtils.loadAnimation(this.context,R.anim.game_click_true);
        clickTrue.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Glide.with(context)
                        .load(GameUtils.getAssetImageUrl(imageInfo.getName()))
                        .into(imageView);
                imageView.startAnimation(show);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(clickTrue);
    }
    public void shrink(View optionAnimView){
        optionAnimView.startAnimation(shrinkAnimation);
    }
    /**
     * Shows the centred time view, plays the scale animation on it, and hides it again when the
     * animation ends.
     */
    public void showTimeEffect(){
        final ImageView timeImage=timeView;
        timeImage.setVisibility(View.VISIBLE);
        Animation addTimeScaleAnimation= AnimationUtils.loadAnimation(this.context,R.anim.addtime_scale);
        timeImage.setImageResource(R.drawable.effect_time);
        addTimeScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                timeImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        timeImage.startAnimation(addTimeScaleAnimation);
    }

    /**
     * Loads the animation with the caller's context rather than the stored one.
     */
    public void playOptionChange(Context context,View optionAnimView) {
        optionAnimView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.game_option_change));
    }

    /**
     * effect type:
     * 0 Star animation, hidden after 1.5s
     * 2 Show +1 second
     * 3 Show -6 seconds and WRONG
     * 4 Show five seconds
     */
    public void showEffect(int effectType, int x, int y) {
        // The index is advanced before use: a counter of 9 becomes 10 and takes slot 0.
        currentIndex=currentIndex+1;
        final ImageView current=imageViews.get(currentIndex%poolSize);
        current.setVisibility(View.VISIBLE);
        switch (effectType)
        {
            // An AnimationDrawable gives no end callback here, so a message hides this slot after
            // 1500 ms. The star drawable is set before the cast because getDrawable must return
            // that frame animation.
            case 0:
                current.setX(x);
                current.setY(y);
                current.setImageResource(R.drawable.stars_anim);
                Message msg=new Message();
                Bundle bundle=new Bundle();
                bundle.putInt(LOCATION_KEY,currentIndex%poolSize);
                msg.what=1;
                msg.setData(bundle);
                handler.sendMessageDelayed(msg,1500);
                ((AnimationDrawable) current.getDrawable()).start();
                break;
            // Offset 50 to the left and 30 up from the tap, then hidden when its translate and
            // fade animation ends.
            case 2:
                final Animation addOneAnimation= AnimationUtils.loadAnimation(this.context,R.anim.game_click_translate_alpha);
                current.setImageResource(R.drawable.one_second);
                current.setX(x-50);
                current.setY(y-30);
                addOneAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) { }

                    @Override public void onAnimationEnd(Animation animation) { current.setVisibility(View.GONE);}

                    @Override public void onAnimationRepeat(Animation animation) { }
                });
                current.startAnimation(addOneAnimation);
                break;
            case 4:
                Animation animation= AnimationUtils.loadAnimation(this.context,R.anim.game_find_translate_alpha);
                current.setImageResource(R.drawable.five_seconds);
                current.setX(x-50);
                current.setY(y-30);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) { }

                    @Override public void onAnimationEnd(Animation animation) { current.setVisibility(View.GONE);}

                    @Override public void onAnimationRepeat(Animation animation) { }
                });

                current.startAnimation(animation);
                break;
            // Uses two pool slots: the time penalty at the tap height, and then a second view 50
            // pixels lower with the wrong mark. Each is hidden when its own animation ends.
            case 3:
                Animation addSixAnimation= AnimationUtils.loadAnimation(this.context,R.anim.game_click_translate_alpha);
                current.setImageResource(R.drawable.six_second);
                current.setX(x-50);
                current.setY(y);
                addSixAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        current.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                current.startAnimation(addSixAnimation);

                currentIndex=currentIndex+1;
                final ImageView wrongImageView=imageViews.get(currentIndex%poolSize);
                wrongImageView.setImageResource(R.drawable.wrong);
                wrongImageView.setX(x-50);
                wrongImageView.setY(y+50);
                wrongImageView.setVisibility(View.VISIBLE);
                Animation errorAnimation=AnimationUtils.loadAnimation(this.context,R.anim.error_alpha);
                errorAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        wrongImageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                wrongImageView.startAnimation(errorAnimation);

                break;
            default:
                break;
        }
    }

    /**
     * After this, effects that are still playing may still hide their views, but the pool is empty
     * and the handler is gone.
     */
    public void release(){
        handler=null;
        this.imageViews.clear();
    }
}
