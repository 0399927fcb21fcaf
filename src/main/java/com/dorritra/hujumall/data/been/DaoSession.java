/*
 * Builds one greenDAO session over a Database. It takes the shared per-DAO configuration map,
 * clones the entry for each of the five DAO classes, gives each clone an identity scope of the
 * requested type, creates the DAOs on those clones and registers each DAO under its entity class.
 * The getters hand out these same DAO instances for the session's life, and clear() empties every
 * identity scope at once.
 */
package com.dorritra.hujumall.data.been;

import com.dorritra.hujumall.data.param.AddCartParam;
import com.dorritra.hujumall.data.param.AddCartParamDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig areaBeanDaoConfig;
    private final DaoConfig goodsCategoryDaoConfig;
    private final DaoConfig nativeCartProductDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig addCartParamDaoConfig;

    private final AreaBeanDao areaBeanDao;
    private final GoodsCategoryDao goodsCategoryDao;
    private final NativeCartProductDao nativeCartProductDao;
    private final UserInfoDao userInfoDao;
    private final AddCartParamDao addCartParamDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below; a missing key makes get
     * return null and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map, so cached entities are not shared between sessions.
        areaBeanDaoConfig = daoConfigMap.get(AreaBeanDao.class).clone();
        areaBeanDaoConfig.initIdentityScope(type);

        goodsCategoryDaoConfig = daoConfigMap.get(GoodsCategoryDao.class).clone();
        goodsCategoryDaoConfig.initIdentityScope(type);

        nativeCartProductDaoConfig = daoConfigMap.get(NativeCartProductDao.class).clone();
        nativeCartProductDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        addCartParamDaoConfig = daoConfigMap.get(AddCartParamDao.class).clone();
        addCartParamDaoConfig.initIdentityScope(type);

        // The configs must be ready before this point, because each DAO is built on its config and
        // keeps a reference to this session.
        areaBeanDao = new AreaBeanDao(areaBeanDaoConfig, this);
        goodsCategoryDao = new GoodsCategoryDao(goodsCategoryDaoConfig, this);
        nativeCartProductDao = new NativeCartProductDao(nativeCartProductDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        addCartParamDao = new AddCartParamDao(addCartParamDaoConfig, this);

        // registerDao maps each entity class to its DAO, so the generic session methods such as
        // insert or load can find the right DAO from an entity's class.
        registerDao(AreaBean.class, areaBeanDao);
        registerDao(GoodsCategory.class, goodsCategoryDao);
        registerDao(NativeCartProduct.class, nativeCartProductDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(AddCartParam.class, addCartParamDao);
    }

    /**
     * Drops the cached entities of every DAO, so later queries read rows from the database again
     * instead of returning instances already held in memory.
     */
    public void clear() {
        areaBeanDaoConfig.clearIdentityScope();
        goodsCategoryDaoConfig.clearIdentityScope();
        nativeCartProductDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        addCartParamDaoConfig.clearIdentityScope();
    }

    public AreaBeanDao getAreaBeanDao() {
        return areaBeanDao;
    }

    public GoodsCategoryDao getGoodsCategoryDao() {
        return goodsCategoryDao;
    }

    public NativeCartProductDao getNativeCartProductDao() {
        return nativeCartProductDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AddCartParamDao getAddCartParamDao() {
        return addCartParamDao;
    }
}
