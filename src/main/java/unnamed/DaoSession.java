/*
 * Holds the DAOs of the two entities for one database session. The constructor clones each DAO's
 * shared config, builds the DAO on the clone and registers it under its entity class, so the
 * session's generic calls can find the DAO.
 */
package unnamed;

import com.service.agreendb.db.AttentionCityEntityDao;
import com.service.agreendb.db.CityMapsDao;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.agreendb.entity.CityMaps;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the schema's DAOs (the form greenDAO's generator gives, written by hand).
 */
public class DaoSession extends AbstractDaoSession {

    private final AttentionCityEntityDao attentionCityEntityDao;
    private final CityMapsDao cityMapsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session. A map without the
        // DAO class fails with a NullPointerException on clone.
        DaoConfig attentionCityEntityDaoConfig = daoConfigMap.get(AttentionCityEntityDao.class).clone();
        attentionCityEntityDaoConfig.initIdentityScope(type);
        // CityMaps has no key, so its DAO keeps no identity scope.
        DaoConfig cityMapsDaoConfig = daoConfigMap.get(CityMapsDao.class).clone();

        attentionCityEntityDao = new AttentionCityEntityDao(attentionCityEntityDaoConfig, this);
        cityMapsDao = new CityMapsDao(cityMapsDaoConfig, this);

        // Registration has to follow construction, because each entity class is mapped to this
        // very DAO instance.
        registerDao(AttentionCityEntity.class, attentionCityEntityDao);
        registerDao(CityMaps.class, cityMapsDao);
    }

    public AttentionCityEntityDao getAttentionCityEntityDao() {
        return attentionCityEntityDao;
    }

    public CityMapsDao getCityMapsDao() {
        return cityMapsDao;
    }
}
