/*
 * Stateless static helpers that turn game numbers into derived values: an experience cap per
 * level, a rank band and progress for a score read from two parallel resource arrays, an asset
 * image URL, difficulty and stage tiers, a clamped step, four slot values per progress band and
 * the reward for a cleared level. No method keeps state or calls another, so they can be called in
 * any order. Only getRankInfo needs a Context, to read the resource arrays.
 */
package com.solnotor.zhaonimei.game;

import android.content.Context;

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.RewardProp;

import java.util.ArrayList;

/** * 游戏数值计算工具类 */ public class GameUtils {
    /**
     * 根据等级获取其对应的经验值上限
     */
    public static int getExpForLevel(final int level) {
        // The bands join without a jump: level 1 gives 3, level 5 gives 11, level 6 gives 15,
        // level 30 gives 111 and level 31 gives 119. Level 0 or below stays in the first formula,
        // so level 0 gives 1.
        if (level < 6) {
            // 1-5级 每级2经验
            return 3 + 2 * (level - 1);
        } else if (level < 31) {
            // 6-30级过渡区间，每级4经验
            return 11 + 4 * (level - 5);
        } else {
            // 31级及以上，每级8经验
            return 111 + 8 * (level - 30);
        }
    }

    // 获取角色/段位信息
   public static RankBean getRankInfo(Context context, int score) {
    // rank_name and rank_score are parallel arrays indexed together. The scores must rise with the
    // index, and rank_score needs at least as many entries as rank_name for the lookups below to
    // stay in range.
    String[] ranks = context.getResources().getStringArray(R.array.rank_name);
    int[] rankScore = context.getResources().getIntArray(R.array.rank_score);
    RankBean rankBean = new RankBean();
    // Looks for the half-open band [rankScore[i], rankScore[i+1]) that holds the score and
    // measures progress from its lower bound. With thresholds 0, 100, 300, a score of 150 gives
    // index 1, total 200 and now 50.
    for (int i = 0; i < ranks.length - 1; i++) {
        if (score >= rankScore[i] && score < rankScore[i + 1]) {
            rankBean.setRankName(ranks[i]);
            rankBean.setProgressTotal(rankScore[i + 1] - rankScore[i]);
            rankBean.setPrrogressNow(score - rankScore[i]);
            rankBean.setLoc(i);
            return rankBean;
        }
     }
   // 不在任何区间内时取最后一个段位
    rankBean.setRankName(ranks[ranks.length - 1]);
    // Reached when the score is at or above the last threshold, and also when it is below the
    // first, in which case progressNow comes out negative. With a last threshold of 300, a score
    // of 400 shows 100 of 900.
    rankBean.setProgressTotal(score + 500);
    rankBean.setPrrogressNow(score - rankScore[rankScore.length - 1]);
    rankBean.setLoc(ranks.length); // 索引，手动越界
    return rankBean;
   }
    // 获取app资源文件图片地址
    public static String getAssetImageUrl(Long assetImageId) {
        // A null id is concatenated as the text null, so the path ends in null.png.
        return "file:///android_asset/images/" + assetImageId + ".png";
    }

    // 计算难度等级，返回1-3
        public static int getDifficultyTier(int mapType, int mapLayout, int gridNum) {
        // Map type 0 with layout 1, 2 or 3 is graded by grid size; for example, layout 2 with 50
        // cells gives 2. Any other layout falls through to the switch below.
        if (mapType == 0) {
            switch (mapLayout) {
                case 1:
                    return gridNum < 60 ? 1 : 2;
                case 2:
                    return gridNum < 20 ? 1 : (gridNum < 100 ? 2 : 3);
                case 3:
                    return gridNum < 40 ? 2 : 3;
            }
        }
        // Layout 1 always gives 1 and layout 2 always gives 2. Other layouts give 2 for non-zero
        // map types up to 20, negatives included, and 3 otherwise, so type 0 with layout 4 gives
        // 3.
        switch (mapLayout) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return mapType <= 20 && mapType != 0 ? 2 : 3;
        }
    }
    
    /**
     * 计算阶段，返回1-3
     */
    public static int getLevelTier(int current, final int mode) {
        // Mode 0 grades by current: below 50 gives 1, 50 to 119 gives 2, and 120 or above gives 3.
        if (mode == 0) {
            // 50/120分界
            if (current < 50) return 1;
            return current < 120 ? 2 : 3;
        }
        // 15/40/60分界
        if (mode < 15) return 1;
        if (mode < 40) return 2;
        if (mode < 60) return 3;
        return 2;
    }
    
    /**
     * The offset depends on the tier (1: −4, 2: −3, otherwise −2), and the result is clamped to
     * 1–6. For example, tier 1 with count 12 gives 8, clamped to 6; tier 0 with count 2 gives 0,
     * raised to 1.
     */
    public static int getClampedStep(int tier, final int count) {
        int baseLevel;
        switch (tier) {
            case 1:
                baseLevel = count - 4;
                break;
            case 2:
                baseLevel = count - 3;
                break;
            default:
                baseLevel = count - 2;
                break;
        }
        return baseLevel < 1 ? 1 : (baseLevel > 6 ? 6 : baseLevel);
    }
    
    
    /**
     * Returns a new four-element list chosen by progress band. Values 0 to 19, and negatives,
     * share one set, 20 to 49 get a second and 50 or more a third; for example, 35 gives 2, 68,
     * 50, 15.
     */
    public static ArrayList<Integer> getSlotValues(final int levelTotal) {
        final ArrayList<Integer> list = new ArrayList<>(4);
        if (levelTotal == 0) {
            list.add(2);
            list.add(88);
            list.add(30);
            list.add(15);
        } else if (levelTotal < 20) {
            list.add(2);
            list.add(88);
            list.add(30);
            list.add(15);
        } else if (levelTotal < 50) {
            list.add(2);
            list.add(68);
            list.add(50);
            list.add(15);
        } else {
            list.add(3);
            list.add(68);
            list.add(52);
            list.add(39);
        }
        return list;
    }
    
   
    
    /**
     * 根据闯关等级获取对应的奖励道具参数
     *
     * @param levelNum 闯关等级
     * @return RewardProp 包含奖励参数，若当前关卡无对应奖励则返回null
     */
    public static RewardProp getRewardProp(int levelNum) {
        RewardProp reward;
        // Every multiple of 5 from 5 to 100 has a case. Any other level, including any above 100,
        // takes the default and yields null, so callers must check the result.
        switch (levelNum) {
            case 5:
            case 15:
                reward = new RewardProp(1, 0);
                break;
            case 10:
            case 20:
                reward = new RewardProp(1, 1);
                break;
            case 25:
            case 35:
                reward = new RewardProp(2, 0);
                break;
            case 30:
            case 40:
                reward = new RewardProp(2, 2);
                break;
            case 45:
            case 55:
                reward = new RewardProp(3, 0);
                break;
            case 50:
            case 60:
                reward = new RewardProp(3, 3);
                break;
            case 65:
            case 75:
                reward = new RewardProp(4, 0);
                break;
            case 70:
                reward = new RewardProp(3, 4);
                break;
            case 80:
                reward = new RewardProp(4, 3);
                break;
            case 85:
                reward = new RewardProp(4, 4);
                break;
            case 90:
                reward = new RewardProp(4, 5);
                break;
            case 95:
                reward = new RewardProp(4, 5);
                break;
            case 100:
                reward = new RewardProp(5, 5);
                break;
            default:
                // 默认返回null
                reward = null;
                break;
        }
        return reward;
    }
    
    
}
