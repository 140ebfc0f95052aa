/*
 * Builds a board of database images packed into a grid, keeps running tallies of which attributes
 * and image names are on it, and picks the attribute options the player is asked to find.
 * generateBoard loads each attribute's level and then buildBoard picks images until the easy,
 * normal and hard attribute targets are met, adds blanks and a few small extras, and packs them
 * first-fit into the grid. replaceImage swaps a clicked image for one of the same size, and both
 * paths keep attributeCounts and nameUseCounts current. pickOption and resolveOption read those
 * tallies under a lock on this object. reset clears all state for a new board.
 */
package com.solnotor.zhaonimei.game;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.bean.OptionBean;
import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.dao.entity.OptionLevel;
import com.solnotor.zhaonimei.dao.gen.ImageDbDao;
import com.solnotor.zhaonimei.dao.gen.OptionLevelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class BoardGenerator{
    /**
     * The grid is 10 rows high and 350 columns wide; placement never lets an image reach past row
     * 10.
     */
    private final int maxRow=10;
    private final int maxColumn=350;
    /**
     * Indexed as [column][row]; every cell an image covers holds that image and null means free,
     * so placement reads it and fillGrid writes it.
     */
    private ImageInfo[][] grid=new ImageInfo[maxColumn][maxRow];
    /**
     * The largest left column any placed image has, used to start later placement scans near the
     * filled edge instead of at column 0.
     */
    private int furthestColumn;
    private ArrayList<ImageInfo> images=new ArrayList<>();
    /**
     * How many images now on the board carry each attribute: placeImage and replaceImage raise it
     * for new images, and replaceImage lowers it for the clicked one.
     */
    private volatile ConcurrentHashMap<String,Integer> attributeCounts;
    /**
     * How many times each image name has been used on this board; pickReplacement avoids names
     * already used twice.
     */
    private volatile ConcurrentHashMap<Long,Integer> nameUseCounts;
    /**
     * Level 1, 2 or 3 of each attribute name, loaded from the option-level table; buildBoard and
     * pickOption both look values up here.
     */
    private volatile ConcurrentHashMap<String,Integer> attributeLevels;
    /**
     * Names of recently offered options, trimmed in pickOption, so the same attribute is not
     * offered again right away.
     */
    private volatile Vector<String> recentNames=new Vector<>();
    private Random random=new Random();
    private AppComponent settings;
    private ImageInfo emptyImage;
    private ImageDbDao imageDao;
    private OptionLevelDao optionLevelDao;

    public BoardGenerator() {
        attributeCounts=new ConcurrentHashMap<>();
        nameUseCounts=new ConcurrentHashMap<>();
        attributeLevels=new ConcurrentHashMap<>();
        settings=AppComponent.getInstance();
        emptyImage=new ImageInfo();

        imageDao=AppHolder.getInstance().getDaoSession().getImageDbDao();
        optionLevelDao=AppHolder.getInstance().getDaoSession().getOptionLevelDao();
    }

    /**
     * Rows that share a name overwrite each other, so the last one loaded sets that attribute's
     * level.
     */
    private void loadOptionLevels(){
        List<OptionLevel> list=optionLevelDao.loadAll();
        for(int i=0;i<list.size();i+=1){
            attributeLevels.put(list.get(i).getName(),list.get(i).getLevel());
        }
    }


    /**
     * Levels must be loaded first because buildBoard sorts each chosen image's attributes by
     * level, and reset empties that map.
     */
    public ArrayList<ImageInfo> generateBoard(int levelBoard) {
        loadOptionLevels();
        return buildBoard(levelBoard);
    }

    /**
     * Collects attributes of the wanted level that still have at least one image on the board,
     * draws one at random, and clamps its count by the difficulty tier for this move count.
     */
    public OptionBean pickOption(int levelBlank, int moveCount) {
        //pick one option
        synchronized(this)
        {
            ArrayList<OptionBean> optionBeans=new ArrayList<>();
            Iterator<Map.Entry<String,Integer>> it=attributeCounts.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry<String,Integer> entry=it.next();
                String name=entry.getKey();
                int level=attributeLevels.get(name);
                if(level==levelBlank&&entry.getValue()>0){
                    optionBeans.add(new OptionBean(level,name,entry.getValue()));
                }
            }

            // With fewer than two candidates, the other two levels are tried in turn: (l+1)%3+1
            // turns 1 into 3 then 2, 2 into 1 then 3, and 3 into 2 then 1.
            if(optionBeans.size()<2){
                levelBlank=(levelBlank+1)%3+1;
                it=attributeCounts.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<String,Integer> entry=it.next();
                    String name=entry.getKey();
                    int level=attributeLevels.get(name);
                    if(level==levelBlank&&entry.getValue()>0){
                        optionBeans.add(new OptionBean(level,name,entry.getValue()));
                    }
                }
            }

            if(optionBeans.size()<2){
                levelBlank=(levelBlank+1)%3+1;
                it=attributeCounts.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<String,Integer> entry=it.next();
                    String name=entry.getKey();
                    int level=attributeLevels.get(name);
                    if(level== levelBlank&&entry.getValue()>0){
                        optionBeans.add(new OptionBean(level,name,entry.getValue()));
                    }
                }
            }

            // Keeps the recent list at about six names by dropping the oldest once it holds more
            // than six.
            if(recentNames.size()>6){
                recentNames.remove(0);
            }
            int levelTier=GameUtils.getLevelTier(moveCount, settings.getLevel());
            if (optionBeans.size() != 0) {
                OptionBean option = new OptionBean();
                // The first 20 draws accept only a name not offered recently that more than four
                // board images carry.
                for (int i = 0; i < 20; i++) {
                    OptionBean temp = optionBeans.get(random.nextInt(optionBeans.size()));
                    option.setCount(temp.getCount());
                    option.setName(temp.getName());
                    option.setLevel(temp.getLevel());
                    if (!recentNames.contains(option.getName()) && option.getCount() > 4) {
                        recentNames.add(option.getName());
                        option.setCount(GameUtils.getClampedStep(levelTier, option.getCount()));
                        return option;
                    }
                }

                // The next 20 draws relax this to any count above zero. A draw that succeeds is
                // recorded as recent and has its count clamped.
                for (int i = 0; i < 20; i++) {
                    OptionBean temp = optionBeans.get(random.nextInt(optionBeans.size()));
                    option.setCount(temp.getCount());
                    option.setName(temp.getName());
                    option.setLevel(temp.getLevel());
                    if (!recentNames.contains(option.getName()) && option.getCount() > 0) {
                        recentNames.add(option.getName());
                        option.setCount(GameUtils.getClampedStep(levelTier, option.getCount()));
                        return option;
                    }
                }

                // When all 40 draws fail, the values of the last draw are returned without being
                // clamped or recorded.
                return option;
            } else {
                // With no candidate at any level, falls back to the first attribute of a random
                // image, with its board count clamped by the same tier. Blank images carry no
                // attributes, so the draw is made among the others.
                ArrayList<ImageInfo> attributed=new ArrayList<>();
                for(ImageInfo image:images){
                    if(image.getAttributes()!=null){
                        attributed.add(image);
                    }
                }
                String rand=attributed.get(random.nextInt(attributed.size())).getAttributes().get(0);
                OptionBean optionBean = new OptionBean(attributeLevels.get(rand), rand,
                        GameUtils.getClampedStep(levelTier,attributeCounts.get(rand)));

                return optionBean;
            }
        }

    }

    /**
     * Replace the image which player clicked
     */
    public ImageInfo replaceImage(int location, int levelBoard, int currentStep) {
        // The clicked image leaves the board, so each of its attributes loses one in the tally and
        // its name loses one use.
        ImageInfo clickedImageInfo=images.get(location);
        if (clickedImageInfo.getAttributes() != null) {
            for (int j = 0; j < clickedImageInfo.getAttributes().size(); j += 1) {
                String attributeName=clickedImageInfo.getAttributes().get(j);
                Integer sizeOfAttribute=attributeCounts.get(attributeName);
                attributeCounts.put(attributeName,sizeOfAttribute-1);
            }
        }

        if(nameUseCounts.get(clickedImageInfo.getName())!=null){
            int useCount=nameUseCounts.get(clickedImageInfo.getName());
            nameUseCounts.put(clickedImageInfo.getName(),useCount-1);
        }
        ImageInfo imageInfo;

        // On every 15th step after step 0 (15, 30, 45 and so on) the clicked image becomes a
        // blank, which adds nothing to the attribute tallies.
        if(currentStep%15==0&&currentStep!=0){
            imageInfo=createBlankImage();
        }else {
            // Otherwise a same-sized image is chosen for a tier taken from board level, location
            // and step, and its attributes are added to the tallies.
            ImageDb imageDb=pickReplacement(clickedImageInfo,GameUtils.getDifficultyTier(levelBoard,location,currentStep));
            imageInfo = new ImageInfo();
            imageInfo.setName(imageDb.getName());
            imageInfo.setAttributes(imageDb.getAttributess());
            for (int i = 0; i < imageDb.getAttributess().size(); i++) {
                String attributeName=imageDb.getAttributess().get(i);
                Integer sizeOfAttribute = attributeCounts.get(attributeName);
                if (sizeOfAttribute == null) {
                    attributeCounts.put(attributeName, 1);
                } else {
                    attributeCounts.put(attributeName, sizeOfAttribute + 1);
                }
            }
        }

        // The new image takes over the clicked image's position, size and list index, so the grid
        // cells stay covered and nothing moves.
        imageInfo.setTop(clickedImageInfo.getTop());
        imageInfo.setLeft(clickedImageInfo.getLeft());
        imageInfo.setWidth(clickedImageInfo.getWidth());
        imageInfo.setHeight(clickedImageInfo.getHeight());
        imageInfo.setLocation(location);
        images.set(location,imageInfo);
        return imageInfo;
    }

    /**
     * Gathers same-sized candidates for the tier and adds the other tiers in rotation while fewer
     * than eight are found. Lists overlap, so an image that matches two tiers appears twice and is
     * drawn more often.
     */
    private ImageDb pickReplacement(ImageInfo clickedImageInfo, int levelTier) {
        List<ImageDb> results=queryCandidates(clickedImageInfo,levelTier);
        if(results.size()<8){
            levelTier=(levelTier+1)%3+1;
            results.addAll(queryCandidates(clickedImageInfo, levelTier));
        }

        if(results.size()<8){
            levelTier=(levelTier+1)%3+1;
            results.addAll(queryCandidates(clickedImageInfo, levelTier));
        }

        ImageDb imageDb=results.get(random.nextInt(results.size()));

        // With a single candidate it is used as is, even if it has the clicked image's name.
        if (results.size() == 1) {
            Integer nameUseCount = nameUseCounts.get(imageDb.getName());
            if (nameUseCount == null) {
                nameUseCount = 0;
            }
            nameUseCounts.put(imageDb.getName(), nameUseCount + 1);
            return imageDb;
        } else {
            // Up to 30 draws skip the clicked image's name and any name already used twice. The
            // first one that passes is counted and returned.
            int loopCount=0;
            while (loopCount<30){
                loopCount+=1;
                imageDb=results.get(random.nextInt(results.size()));
                if (imageDb.getName().equals(clickedImageInfo.getName())) {
                    continue;
                }

                Integer nameUseCount = nameUseCounts.get(imageDb.getName());
                if (nameUseCount == null) {
                    nameUseCount = 0;
                }
                if (nameUseCount < 2) {
                    nameUseCounts.put(imageDb.getName(), nameUseCount + 1);
                    return imageDb;
                }
            }
            // If no draw passes, the last one drawn is counted and returned anyway.
            Integer nameUseCount = nameUseCounts.get(imageDb.getName());
            if (nameUseCount == null) {
                nameUseCount = 0;
            }
            nameUseCounts.put(imageDb.getName(), nameUseCount + 1);
            return imageDb;
        }
    }

    /**
     * Matches on the clicked image's exact width and height. Tier 1 takes levels 1, 3, 5 and 7,
     * tier 2 takes 2, 3, 6 and 7, and any other tier takes 4 to 7. These are the values from 1 to
     * 7 with bit 0, 1 or 2 set, the same grouping that buildBoard's skip rules use.
     */
    private List<ImageDb> queryCandidates(ImageInfo clickedImageInfo, int levelTier){
        List<ImageDb> imageList=null;
        if(levelTier ==1){
            imageList = imageDao.queryBuilder()
                    .where(
                            ImageDbDao.Properties.width.eq(clickedImageInfo.getWidth()),
                            ImageDbDao.Properties.height.eq(clickedImageInfo.getHeight()),
                            ImageDbDao.Properties.level.in(1, 3, 5, 7))
                    .list();
        }else if(levelTier==2) {
            imageList = imageDao.queryBuilder()
                    .where(
                            ImageDbDao.Properties.width.eq(clickedImageInfo.getWidth()),
                            ImageDbDao.Properties.height.eq(clickedImageInfo.getHeight()),
                            ImageDbDao.Properties.level.in(2, 3, 6, 7))
                    .list();
        }else{
            imageList=imageDao.queryBuilder()
                    .where(
                            ImageDbDao.Properties.width.eq(clickedImageInfo.getWidth()),
                            ImageDbDao.Properties.height.eq(clickedImageInfo.getHeight()),
                            ImageDbDao.Properties.level.in(4, 5, 6, 7)).list();

        }
        return imageList;
    }

    public ImageInfo getImage(int location) {
        return this.images.get(location);
    }

    /**
     * Adds the image's attributes to the tallies, then scans column by column and row by row from
     * the top for the first spot where every cell it would cover is free. It records that spot as
     * left and top, fills the grid, and returns the same object.
     */
    private ImageInfo placeImage(ImageInfo imageInfo) {
        if (imageInfo.getAttributes() != null) {
            for (int j = 0; j < imageInfo.getAttributes().size(); j++) {
                String attributeName=imageInfo.getAttributes().get(j);
                Integer attributeCount = attributeCounts.get(attributeName);
                if (attributeCount == null) {
                    attributeCounts.put(attributeName, 1);
                } else {
                    attributeCounts.put(attributeName, attributeCount + 1);
                }
            }
        }

        // The scan starts maxRow columns before the furthest left edge so far: with furthestColumn
        // at 25 it starts at column 15, and columns before that are not checked again.
        for (int i = furthestColumn<maxRow?0:furthestColumn-maxRow; i < maxColumn; i++) {
            for (int j = 0; j < maxRow; j++) {
                if (j + imageInfo.getHeight() > maxRow) {
                    break;
                }

                // A spot counts as free only if the check reaches the last cell of the
                // bottom-right corner; the first occupied cell ends the check for that spot.
                boolean markGrid = false;
                for (int x = 0; x < imageInfo.getWidth(); x++) {
                    boolean exitLoop = false;
                    for (int y = 0; y < imageInfo.getHeight(); y++) {
                        if (grid[i + x][j + y] != null) {
                            markGrid = false;
                            exitLoop = true;
                            break;
                        } else {
                            if (x == imageInfo.getWidth() - 1 && y == imageInfo.getHeight() - 1) {
                                markGrid = true;
                            }
                        }
                    }

                    if (exitLoop) {
                        markGrid = false;
                        break;
                    }
                }

                if (markGrid) {
                    imageInfo.setLeft(i);
                    imageInfo.setTop(j);
                    fillGrid(imageInfo);
                    if (i > furthestColumn) {
                        furthestColumn = i;
                    }
                    return imageInfo;
                }
            }
        }
        // If no spot is found, the image is returned with its left and top unchanged and it is not
        // in the grid.
        return imageInfo;
    }

    /**
     * Slot value 0 is the number of blanks, and values 1, 2 and 3 are the targets for easy, normal
     * and hard attribute occurrences, counted through attributeLevels. imageCount is the least
     * number of real images to pick.
     */
    private ArrayList<ImageInfo> buildBoard(int levelBoard) {
        int easySpace = 0;
        int normalSpace = 0;
        int hardSpace = 0;
        ArrayList<ImageInfo> blockImages = new ArrayList<>();
        ArrayList<Integer> allSlotValues = GameUtils.getSlotValues(levelBoard);
        int imageCount = allSlotValues.get(1)
                + allSlotValues.get(2)
                + allSlotValues.get(3);
        List<ImageDb> imageDbs=imageDao.queryBuilder().list();
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.shuffle(imageDbs);
        for (int i = 0; i < imageDbs.size(); i++) {
            byte level=imageDbs.get(i).getLevel();
            // Before every target is met, an image is skipped when each target its level value
            // touches is already full. For example, level 6 is skipped once both hard and normal
            // are full, but is still taken while normal has room.
            if (hardSpace >= allSlotValues.get(3)&&normalSpace >= allSlotValues.get(2)&&easySpace >= allSlotValues.get(1))
            {

            } else {
                if(hardSpace >= allSlotValues.get(3)) {
                    if (level == 4) {
                        continue;
                    }
                    if(normalSpace >= allSlotValues.get(2) && level == 6){
                        continue;
                    }

                    if(easySpace >= allSlotValues.get(1) && level == 5){
                        continue;
                    }
                }

                if(normalSpace >= allSlotValues.get(2)){
                    if(level== 2) {
                        continue;
                    }

                    if(easySpace >= allSlotValues.get(1) && level==3){
                        continue;
                    }
                }

                if(easySpace >= allSlotValues.get(1) && level==1){
                    continue;
                }
            }

            // Each accepted image counts one use of its name and adds one to the matching counter
            // for every attribute it has, so one image can fill several targets at once.
            ImageDb imageDb=imageDbs.get(i);
            countUse(imageDb);
            blockImages.add(toImageInfo(imageDb));
            for (int j = 0; j < imageDb.getAttributess().size(); j++) {
                switch (attributeLevels.get(imageDb.getAttributess().get(j))){
                    case 1:
                        easySpace += 1;
                        break;
                    case 2:
                        normalSpace += 1;
                        break;
                    case 3:
                        hardSpace += 1;
                        break;
                }
            }
            // Stops once there are enough images and every target is met; otherwise the loop runs
            // to the end of the shuffled list.
            if (blockImages.size() >= imageCount &&
                    (hardSpace >= allSlotValues.get(3)) &&
                    (normalSpace >= allSlotValues.get(2)) &&
                    (easySpace >= allSlotValues.get(1))) {
                break;
            }
        }

        // Blanks are added before the shuffle, so they end up spread through the packing order.
        for (int i = 0; i < allSlotValues.get(0); i++) {
            blockImages.add(createBlankImage());
        }

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.shuffle(blockImages);

        //额外随机追加最多5张较小的图片
        for(int i=0;i<5;i+=1){
            ImageDb tempImage=imageDbs.get(random.nextInt(imageDbs.size()));
            // An extra is skipped only when both sides are larger than 3, so a draw with one side
            // of 3 or less is kept. Because they are added after the shuffle, extras are packed
            // last and fill leftover gaps.
            if(tempImage.getWidth()>3&&tempImage.getHeight()>3){
                continue;
            }
            blockImages.add(toImageInfo(tempImage));
            countUse(tempImage);
        }

        // Every entry is placed in list order, so list index and placement order match, and
        // replaceImage and getImage rely on that index.
        images.clear();
        for (int i = 0; i < blockImages.size(); i++) {
            ImageInfo placedImage = placeImage(blockImages.get(i));
            images.add(placedImage);
        }

        return images;
    }

    /**
     * A 3 by 3 blank with no attributes, named 10001, 10002 or 10003 at random. Attribute loops
     * skip it because its attribute list is null.
     */
    private ImageInfo createBlankImage() {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setName(10001L + random.nextInt(3));
        imageInfo.setWidth(3);
        imageInfo.setHeight(3);
        return imageInfo;
    }

    /**
     * A name missing from the map counts as zero before the increment.
     */
    private void countUse(ImageDb imageDb) {
        Integer nameUseCount = nameUseCounts.get(imageDb.getName());
        if (nameUseCount == null) {
            nameUseCount=0;
        }
        nameUseCounts.put(imageDb.getName(), nameUseCount+1);
    }

    private ImageInfo toImageInfo(ImageDb temp) {
        ImageInfo imageInfo=new ImageInfo();
        imageInfo.setAttributes(temp.getAttributess());
        imageInfo.setName(temp.getName());
        imageInfo.setHeight(temp.getHeight());
        imageInfo.setWidth(temp.getWidth());
        return imageInfo;
    }

    /**
     * Marks each cell of the image's width by height rectangle, starting at left and top, as
     * covered by it.
     */
    private void fillGrid(ImageInfo imageInfo) {
        for (int i = 0; i < imageInfo.getWidth(); i++) {
            for (int j = 0; j < imageInfo.getHeight(); j++) {
                grid[imageInfo.getLeft() + i][imageInfo.getTop() + j] = imageInfo;
            }
        }
    }

    /**
     * Returns the first board image in list order that carries the option's attribute, or the one
     * shared empty image when none does.
     */
    public ImageInfo findImageWithAttribute(OptionBean optionBean) {
        for (int i = 0; i < this.images.size(); i++) {
            if (this.images.get(i).getAttributes() != null) {
                for (int j = 0; j < this.images.get(i).getAttributes().size(); j++) {
                    if (optionBean.getName().equals(this.images.get(i).getAttributes().get(j))) {
                        return images.get(i);
                    }
                }
            }
        }
        return emptyImage;
    }

    /**
     * Checks an option still on screen against the live tally. When no board image has the
     * attribute any longer, a fresh option is drawn at the same level; otherwise its count is
     * lowered to what the board still holds.
     */
    public OptionBean resolveOption(int slot,OptionBean optionBean, int moveCount) {
        synchronized(this)
        {
            Integer attributeCount = this.attributeCounts.get(optionBean.getName());
            if(recentNames.size()>4){
                // When more than four names are recent, the entry at slot + 1 is overwritten with
                // this option's name.
                recentNames.set(slot+1,optionBean.getName());
            }
            if (attributeCount == 0) {
                optionBean = pickOption(optionBean.getLevel(), moveCount);
            } else {
                if (attributeCount < optionBean.getCount()) {
                    optionBean.setCount(attributeCount);
                }
            }
        return optionBean;
        }
    }


    public int getFurthestColumn() {
        return this.furthestColumn;
    }


    /**
     * Clears the image list, grid, furthest column, recent names and all three maps, including the
     * attribute levels, which generateBoard reloads.
     */
    public void reset() {
        //图片队列
        this.images.clear();

        //网格
        grid=new ImageInfo[maxColumn][maxRow];
        furthestColumn=0;

        recentNames.clear();

        //属性数量
        attributeCounts.clear();

        //名字使用次数
        nameUseCounts.clear();

        //属性难度
        attributeLevels.clear();
    }
}
