/*
 * Drives a game screen: it asks a board generator for boards, options and replacement images,
 * hands the results to the view, and chooses which game-over screen to open. Most work runs as
 * one-item RxJava chains tied to the activity lifecycle, where the generator call happens in map
 * and the view is updated in subscribe. The generator is injected after construction and only then
 * does attachView register this presenter with the view, so no method here is meant to run before
 * injection finishes.
 */
package com.solnotor.zhaonimei.activities.game;

import com.chiyang.baselib.util.RxTransformers;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.activities.gameover.GameOverEndlessActivity;
import com.solnotor.zhaonimei.activities.gameover.GameOverLevelFailActivity;
import com.solnotor.zhaonimei.activities.gameover.GameOverLevelSuccessActivity;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.bean.OptionBean;
import com.solnotor.zhaonimei.game.BoardGenerator;
import com.solnotor.zhaonimei.game.GameUtils;

import java.util.ArrayList;

public class GamePresenter extends BasePresenter<GameContract.View2,com.trello.rxlifecycle2.android.ActivityEvent> {

    /**
     * Set by the members injector right after construction; null until then.
     */
    BoardGenerator model;

    GamePresenter(GameContract.View2 view,com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle,ApiService apiService, AppComponent appManager){
        super(view, lifecycle,apiService, appManager);
    }

    /**
     * 将此方法通过依赖注入的方式来调用,会在初始化的时候自动执行
     */
    void attachView(){
        view.setPresenter(this);
    }

    public void navigateToGameOver(int total, int left, int time) {
        // Level 0 only ends the game when the time left reaches zero and has no score threshold;
        // other levels check the score first, so reaching the threshold just as time runs out
        // counts as success. Example: on a level whose threshold is 50, total 50 with left 0 opens
        // the success screen, total 40 with left 0 the fail screen, and total 40 with left 10 does
        // nothing.
        if(appManager.getLevel()==0){//无限模式
            if(left==0){//无限模式 时间用完
                GameOverEndlessActivity.start(view.getContext(),total,time);
                view.finishActivity();
            }
        }else {
            if (total >=  GameUtils.getExpForLevel(appManager.getLevel())) {
                // The success screen takes time before total, the reverse of the endless screen's
                // order.
                GameOverLevelSuccessActivity.start(view.getContext(), time, total);
                view.finishActivity();
            } else if (left == 0) {
                GameOverLevelFailActivity.start(view.getContext(), total);
                view.finishActivity();
            }
        }
    }

    public void loadImages(){
        //避免在子线程中更新UI
        io.reactivex.Observable.just(appManager.getLevel()).compose(lifecycle.bindToLifecycle()).map(new io.reactivex.functions.Function<Integer, ArrayList<ImageInfo>>() {
            @Override
            public ArrayList<ImageInfo> apply(Integer level) throws Exception {
                return model.generateBoard(level);//生成棋盘
            }
        }).filter(new io.reactivex.functions.Predicate<ArrayList<ImageInfo>>() {
            @Override
            public boolean test(ArrayList<ImageInfo> list) throws Exception {
                return !list.isEmpty();
            }
        }).compose(RxTransformers.applySchedulers())
                //优先加载底部
                .doOnNext(new io.reactivex.functions.Consumer<ArrayList<ImageInfo>>() {
            @Override
            public void accept(ArrayList<ImageInfo> list) throws Exception {
                int level=appManager.getLevel();//当前应用的等级
                view.showOption(1,model.pickOption(GameUtils.getDifficultyTier(level,1,0),0));
                view.showOption(2,model.pickOption(GameUtils.getDifficultyTier(level,2,0),0));
                // Slot 3 is filled only in level 0 or past level 10, for example level 5 gets two
                // options and level 11 three; all of them use move count 0.
                if(level==0|| level>10){
                    view.showOption(3,model.pickOption(GameUtils.getDifficultyTier(level,3,0),0));
                }
            }
        }).subscribe(new io.reactivex.functions.Consumer<ArrayList<ImageInfo>>() {
            @Override
            public void accept(ArrayList<ImageInfo> list) throws Exception {
                //然后加载顶部
                view.showBoard(list, model.getFurthestColumn());
            }
        });
    }

    /**
     * 显示选项
     */
    public void loadOption(final int idx,int moveCount){
       // The option's difficulty tier depends on the current level, the slot idx and the move count.
       io.reactivex.Observable.just(moveCount).compose(lifecycle.bindToLifecycle()).map(new io.reactivex.functions.Function<Integer, OptionBean>() {
            @Override
            public OptionBean apply(Integer c) throws Exception {
                // The level is read when this runs, not when loadOption was called.
                return model.pickOption(GameUtils.getDifficultyTier(appManager.getLevel(), idx, c),c);
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new io.reactivex.functions.Consumer<OptionBean>() {
            @Override
            public void accept(OptionBean optionBean) throws Exception {
                view.showOption(idx,optionBean);
            }
        });
    }


    /**
     * Replaces the image at index at the given move count. isSpecial is passed to the view unchanged.
     */
    public void showImage(int index,final int moveCount,final boolean isSpecial){
        io.reactivex.Observable.just(index).compose(lifecycle.bindToLifecycle()).map(new io.reactivex.functions.Function<Integer, ImageInfo>() {
            @Override
            public ImageInfo apply(Integer integer) throws Exception {
                return model.replaceImage(integer,appManager.getLevel(),moveCount);
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new io.reactivex.functions.Consumer<ImageInfo>() {
            @Override
            public void accept(ImageInfo info) throws Exception {
                view.showCardImage(info,isSpecial);
            }
        });
    }

    public void reset() {
        model.reset();
    }

    public void showOptionImage(OptionBean bean, final int slot) {
        // Unlike the other chains, this one adds no scheduler transformer, so the lookup and the
        // view call happen on the calling thread before the method returns.
        io.reactivex.Observable.just(bean).compose(lifecycle.bindToLifecycle()).map(new io.reactivex.functions.Function<OptionBean, ImageInfo>() {
            @Override
            public ImageInfo apply(OptionBean optionBean) throws Exception {
                return model.findImageWithAttribute(optionBean);
            }
        }).filter(new io.reactivex.functions.Predicate<ImageInfo>() {
            @Override
            public boolean test(ImageInfo imageInfo) throws Exception {
                // The null test must come first, because a null name would throw when unboxed for
                // the comparison with 0. Images with no name, or with name 0, are not shown.
                return imageInfo.getName()!=null && imageInfo.getName()!=0;
            }
        }).subscribe(new io.reactivex.functions.Consumer<ImageInfo>() {
            @Override
            public void accept(ImageInfo imageInfo) throws Exception {
                view.showOptionImage(imageInfo,slot);
            }
        });
    }

    public void refreshOption(final OptionBean origin, final int slot, final int moveCount){
        io.reactivex.Observable.just(moveCount).compose(lifecycle.bindToLifecycle()).map(new io.reactivex.functions.Function<Integer, OptionBean>() {
            @Override
            public OptionBean apply(Integer integer) throws Exception {
                return model.resolveOption(slot, origin, integer);
            }
        }).compose(RxTransformers.applySchedulers()).filter(new io.reactivex.functions.Predicate<OptionBean>() {
            @Override
            public boolean test(OptionBean optionBean) throws Exception {
                // The resolved option is shown only if its name differs or its count dropped.
                // Example: against an origin with count 3, a result with the same name and count 3
                // is dropped, count 2 is shown, and a different name is shown whatever its count.
                return !origin.getName().equals(optionBean.getName()) || origin.getCount()>optionBean.getCount();
            }
        }).subscribe(new io.reactivex.functions.Consumer<OptionBean>() {
            @Override
            public void accept(OptionBean optionBean) throws Exception {
                view.showOption(slot,optionBean);
            }
        });
    }

    public ImageInfo getImage(int location) {
        // Synchronous lookup, unlike the stream-based methods above.
        return model.getImage(location);
    }
}
