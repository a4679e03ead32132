/*
 * greenDAO session that owns one YellowPromptDao. The constructor clones that DAO's config from
 * the shared map, gives the clone an identity scope of the requested type, builds the DAO on it
 * and registers it for YellowPrompt. clear() empties that identity scope, dropping the entities it
 * holds.
 */
package com.brideza.mydagong.mywork.entity.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig yellowPromptDaoConfig;

    private final YellowPromptDao yellowPromptDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; if the map has no YellowPromptDao entry, the clone call throws
        // NullPointerException.
        yellowPromptDaoConfig = daoConfigMap.get(YellowPromptDao.class).clone();
        yellowPromptDaoConfig.initIdentityScope(type);

        yellowPromptDao = new YellowPromptDao(yellowPromptDaoConfig, this);

        registerDao(YellowPrompt.class, yellowPromptDao);
    }

    public void clear() {
        yellowPromptDaoConfig.clearIdentityScope();
    }

    public YellowPromptDao getYellowPromptDao() {
        return yellowPromptDao;
    }

}
