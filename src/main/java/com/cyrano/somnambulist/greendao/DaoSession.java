/*
 * Holds one DAO per entity type for a single session over one database. For each DAO, the
 * constructor clones the config out of the map DaoMaster built and gives the clone an identity
 * scope of the requested type. It then builds the DAO on that clone, owned by this session, and
 * registers it under its entity class so the base session can route generic calls by object type.
 * clear empties all eight identity scopes, and the getters return the DAOs built here.
 */
package com.cyrano.somnambulist.greendao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Static hook passed to the PatchProxy call in clear.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Session-owned config clones that carry this session's identity scopes; clear works through
     * these fields.
     */
    private final DaoConfig pageListInfoBeanDaoConfig;
    private final DaoConfig catalogInfoBeanDaoConfig;
    private final DaoConfig itemInfoBeanDaoConfig;
    private final DaoConfig newspaperArticleInfoDaoConfig;
    private final DaoConfig articleImageListBeanDaoConfig;
    private final DaoConfig newspaperArticleListBeanDaoConfig;
    private final DaoConfig gMInfoBeanDaoConfig;
    private final DaoConfig newsClassInfoDaoConfig;

    /**
     * Built once in the constructor and returned unchanged by the getters for the life of the
     * session.
     */
    private final PageListInfoBeanDao pageListInfoBeanDao;
    private final CatalogInfoBeanDao catalogInfoBeanDao;
    private final ItemInfoBeanDao itemInfoBeanDao;
    private final NewspaperArticleInfoDao newspaperArticleInfoDao;
    private final ArticleImageListBeanDao articleImageListBeanDao;
    private final NewspaperArticleListBeanDao newspaperArticleListBeanDao;
    private final GMInfoBeanDao gMInfoBeanDao;
    private final NewsClassInfoDao newsClassInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap.get returns null for a class DaoMaster did not register, and calling clone
        // on that would throw, so the map must come from DaoMaster's constructor.
        // initIdentityScope runs on the clone, not on the map's entry.
        pageListInfoBeanDaoConfig = daoConfigMap.get(PageListInfoBeanDao.class).clone();
        pageListInfoBeanDaoConfig.initIdentityScope(type);

        catalogInfoBeanDaoConfig = daoConfigMap.get(CatalogInfoBeanDao.class).clone();
        catalogInfoBeanDaoConfig.initIdentityScope(type);

        itemInfoBeanDaoConfig = daoConfigMap.get(ItemInfoBeanDao.class).clone();
        itemInfoBeanDaoConfig.initIdentityScope(type);

        newspaperArticleInfoDaoConfig = daoConfigMap.get(NewspaperArticleInfoDao.class).clone();
        newspaperArticleInfoDaoConfig.initIdentityScope(type);

        articleImageListBeanDaoConfig = daoConfigMap.get(ArticleImageListBeanDao.class).clone();
        articleImageListBeanDaoConfig.initIdentityScope(type);

        newspaperArticleListBeanDaoConfig = daoConfigMap.get(NewspaperArticleListBeanDao.class).clone();
        newspaperArticleListBeanDaoConfig.initIdentityScope(type);

        gMInfoBeanDaoConfig = daoConfigMap.get(GMInfoBeanDao.class).clone();
        gMInfoBeanDaoConfig.initIdentityScope(type);

        newsClassInfoDaoConfig = daoConfigMap.get(NewsClassInfoDao.class).clone();
        newsClassInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, and each is bound to its
        // own clone and to this session.
        pageListInfoBeanDao = new PageListInfoBeanDao(pageListInfoBeanDaoConfig, this);
        catalogInfoBeanDao = new CatalogInfoBeanDao(catalogInfoBeanDaoConfig, this);
        itemInfoBeanDao = new ItemInfoBeanDao(itemInfoBeanDaoConfig, this);
        newspaperArticleInfoDao = new NewspaperArticleInfoDao(newspaperArticleInfoDaoConfig, this);
        articleImageListBeanDao = new ArticleImageListBeanDao(articleImageListBeanDaoConfig, this);
        newspaperArticleListBeanDao = new NewspaperArticleListBeanDao(newspaperArticleListBeanDaoConfig, this);
        gMInfoBeanDao = new GMInfoBeanDao(gMInfoBeanDaoConfig, this);
        newsClassInfoDao = new NewsClassInfoDao(newsClassInfoDaoConfig, this);

        // Maps each entity class to its DAO for the base session's type-based methods. Passing a
        // CatalogInfoBean to a generic session call is handled by catalogInfoBeanDao, while a
        // class missing from this list has no DAO in the session.
        registerDao(PageListInfoBean.class, pageListInfoBeanDao);
        registerDao(CatalogInfoBean.class, catalogInfoBeanDao);
        registerDao(ItemInfoBean.class, itemInfoBeanDao);
        registerDao(NewspaperArticleInfo.class, newspaperArticleInfoDao);
        registerDao(ArticleImageListBean.class, articleImageListBeanDao);
        registerDao(NewspaperArticleListBean.class, newspaperArticleListBeanDao);
        registerDao(GMInfoBean.class, gMInfoBeanDao);
        registerDao(NewsClassInfo.class, newsClassInfoDao);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only cached objects are dropped and database rows are untouched. Later loads through
        // these DAOs build fresh objects from the database instead of returning earlier instances.
        pageListInfoBeanDaoConfig.clearIdentityScope();
        catalogInfoBeanDaoConfig.clearIdentityScope();
        itemInfoBeanDaoConfig.clearIdentityScope();
        newspaperArticleInfoDaoConfig.clearIdentityScope();
        articleImageListBeanDaoConfig.clearIdentityScope();
        newspaperArticleListBeanDaoConfig.clearIdentityScope();
        gMInfoBeanDaoConfig.clearIdentityScope();
        newsClassInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; no new DAO is created per call, and the same
     * holds for every getter below.
     */
    public PageListInfoBeanDao getPageListInfoBeanDao() {
        return pageListInfoBeanDao;
    }

    public CatalogInfoBeanDao getCatalogInfoBeanDao() {
        return catalogInfoBeanDao;
    }

    public ItemInfoBeanDao getItemInfoBeanDao() {
        return itemInfoBeanDao;
    }

    public NewspaperArticleInfoDao getNewspaperArticleInfoDao() {
        return newspaperArticleInfoDao;
    }

    public ArticleImageListBeanDao getArticleImageListBeanDao() {
        return articleImageListBeanDao;
    }

    public NewspaperArticleListBeanDao getNewspaperArticleListBeanDao() {
        return newspaperArticleListBeanDao;
    }

    public GMInfoBeanDao getGMInfoBeanDao() {
        return gMInfoBeanDao;
    }

    public NewsClassInfoDao getNewsClassInfoDao() {
        return newsClassInfoDao;
    }

}
