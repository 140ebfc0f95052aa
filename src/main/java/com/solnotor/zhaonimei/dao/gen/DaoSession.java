/*
 * Holds one DAO per table for a single session, built from the configs DaoMaster registered. Each
 * config is cloned before its identity scope is set, so sessions do not share entity caches.
 * registerDao links each entity class to its DAO so the base session's generic methods can find
 * it.
 */
package com.solnotor.zhaonimei.dao.gen;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.dao.entity.OptionLevel;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig imageDbDaoConfig;
    private final DaoConfig optionLevelDaoConfig;
    private final DaoConfig roundTimesDbDaoConfig;

    private final ImageDbDao imageDbDao;
    private final OptionLevelDao optionLevelDao;
    private final RoundTimesDbDao roundTimesDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null, and this line throws, if DaoMaster did not register the DAO class, so
        // a new table needs registration there as well as a config and DAO here.
        imageDbDaoConfig = daoConfigMap.get(ImageDbDao.class).clone();
        imageDbDaoConfig.initIdentityScope(type);

        optionLevelDaoConfig = daoConfigMap.get(OptionLevelDao.class).clone();
        optionLevelDaoConfig.initIdentityScope(type);

        roundTimesDbDaoConfig = daoConfigMap.get(RoundTimesDbDao.class).clone();
        roundTimesDbDaoConfig.initIdentityScope(type);

        imageDbDao = new ImageDbDao(imageDbDaoConfig, this);
        optionLevelDao = new OptionLevelDao(optionLevelDaoConfig, this);
        roundTimesDbDao = new RoundTimesDbDao(roundTimesDbDaoConfig, this);

        registerDao(ImageDb.class, imageDbDao);
        registerDao(OptionLevel.class, optionLevelDao);
        registerDao(RoundTimes.class, roundTimesDbDao);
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
