/*
 * Builds a session around one HistoryDao, giving it a private copy of the master's config with the
 * requested identity scope.
 */
package com.Symevia.activity.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyDaoConfig;

    private final HistoryDao historyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config map is shared by every session of the master, so each session clones its
        // entry before setting up its own identity scope.
        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        historyDao = new HistoryDao(historyDaoConfig, this);

        // Lets the session's generic calls, such as insert(entity), find this DAO from the
        // entity's class.
        registerDao(History.class, historyDao);
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }
}
