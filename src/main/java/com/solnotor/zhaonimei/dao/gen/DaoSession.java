package com.solnotor.zhaonimei.dao.gen;

import java.util.Map;

import org.greenrobot.a.b.d_2;
import org.greenrobot.a.c_2;

import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.dao.entity.OptionLevel;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;

public class DaoSession extends c_2 {

    private final org.greenrobot.a.c.a_2 imageDbDaoConfig;
    private final org.greenrobot.a.c.a_2 optionLevelDaoConfig;
    private final org.greenrobot.a.c.a_2 roundTimesDbDaoConfig;

    private final ImageDbDao imageDbDao;
    private final OptionLevelDao optionLevelDao;
    private final RoundTimesDbDao roundTimesDbDao;

    public DaoSession(org.greenrobot.a.a.a_2 db, d_2 type, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, org.greenrobot.a.c.a_2> daoConfigMap) {
        super(db);

        // daoConfigMap.get returns null for a DAO class missing from the map, which fails here
        // with NullPointerException.
        imageDbDaoConfig = daoConfigMap.get(ImageDbDao.class).a();
        imageDbDaoConfig.a(type);

        optionLevelDaoConfig = daoConfigMap.get(OptionLevelDao.class).a();
        optionLevelDaoConfig.a(type);

        roundTimesDbDaoConfig = daoConfigMap.get(RoundTimesDbDao.class).a();
        roundTimesDbDaoConfig.a(type);

        // DAOs are built only after their configs are set up, and each one receives this session.
        imageDbDao = new ImageDbDao(imageDbDaoConfig, this);
        optionLevelDao = new OptionLevelDao(optionLevelDaoConfig, this);
        roundTimesDbDao = new RoundTimesDbDao(roundTimesDbDaoConfig, this);

        a(ImageDb.class, imageDbDao);
        a(OptionLevel.class, optionLevelDao);
        a(RoundTimes.class, roundTimesDbDao);
    }
    
    public ImageDbDao getImageDbDao() {
        return imageDbDao;
    }

    public OptionLevelDao getOptionLevelDao() {
        return optionLevelDao;
    }

    public RoundTimesDbDao getRoundTimesDbDao() {
        return roundTimesDbDao;
    }

}
