/*
 * Holds one DAO per entity type for a single database connection. The constructor takes the shared
 * config map from DaoMaster, clones each config and sets its identity scope to the requested type,
 * builds each DAO from its config and this session, and registers each DAO under its entity class.
 * That registration lets the generic insert, update and load methods inherited from
 * AbstractDaoSession find the right DAO for an entity. clear empties the twelve identity scopes
 * without touching the database. The getters return the same DAO instances for the life of the
 * session.
 */
package com.bradeza.android.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of DaoMaster's configs; each one holds the identity scope that caches
     * entities for this session only.
     */
    private final DaoConfig contentDetailsEntityDaoConfig;
    private final DaoConfig contentEntityDaoConfig;
    private final DaoConfig contentFavoriteRelationDaoConfig;
    private final DaoConfig contentResponseRelationDaoConfig;
    private final DaoConfig episodeEntityDaoConfig;
    private final DaoConfig episodeFavoriteRelationDaoConfig;
    private final DaoConfig favoriteEntityDaoConfig;
    private final DaoConfig menuContainerEntityDaoConfig;
    private final DaoConfig responseEntityDaoConfig;
    private final DaoConfig restInfoEntityDaoConfig;
    private final DaoConfig sectionWidgetEntityDaoConfig;
    private final DaoConfig usElectionEntityDaoConfig;

    /**
     * Built once in the constructor, after all configs exist, and returned unchanged by the
     * getters.
     */
    private final ContentDetailsEntityDao contentDetailsEntityDao;
    private final ContentEntityDao contentEntityDao;
    private final ContentFavoriteRelationDao contentFavoriteRelationDao;
    private final ContentResponseRelationDao contentResponseRelationDao;
    private final EpisodeEntityDao episodeEntityDao;
    private final EpisodeFavoriteRelationDao episodeFavoriteRelationDao;
    private final FavoriteEntityDao favoriteEntityDao;
    private final MenuContainerEntityDao menuContainerEntityDao;
    private final ResponseEntityDao responseEntityDao;
    private final RestInfoEntityDao restInfoEntityDao;
    private final SectionWidgetEntityDao sectionWidgetEntityDao;
    private final UsElectionEntityDao usElectionEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database that every DAO of this session works on.
        super(db);

        // Cloning keeps the identity scope set up next out of the config kept in DaoMaster's map,
        // so each session from newSession gets its own; if the DAO class was never registered in
        // DaoMaster, get returns null and clone throws.
        contentDetailsEntityDaoConfig = daoConfigMap.get(ContentDetailsEntityDao.class).clone();
        // With IdentityScopeType.None no cache is created for this DAO, and each load builds new
        // objects.
        contentDetailsEntityDaoConfig.initIdentityScope(type);

        contentEntityDaoConfig = daoConfigMap.get(ContentEntityDao.class).clone();
        contentEntityDaoConfig.initIdentityScope(type);

        contentFavoriteRelationDaoConfig = daoConfigMap.get(ContentFavoriteRelationDao.class).clone();
        contentFavoriteRelationDaoConfig.initIdentityScope(type);

        // Same clone-then-scope pattern as above, applied to the ContentResponseRelationDao
        // config.
        contentResponseRelationDaoConfig =
                daoConfigMap.get(ContentResponseRelationDao.class).clone();
        contentResponseRelationDaoConfig.initIdentityScope(type);

        episodeEntityDaoConfig = daoConfigMap.get(EpisodeEntityDao.class).clone();
        episodeEntityDaoConfig.initIdentityScope(type);

        // Same clone-then-scope pattern, here for the EpisodeFavoriteRelationDao config.
        episodeFavoriteRelationDaoConfig =
                daoConfigMap.get(EpisodeFavoriteRelationDao.class).clone();
        episodeFavoriteRelationDaoConfig.initIdentityScope(type);

        favoriteEntityDaoConfig = daoConfigMap.get(FavoriteEntityDao.class).clone();
        favoriteEntityDaoConfig.initIdentityScope(type);

        menuContainerEntityDaoConfig = daoConfigMap.get(MenuContainerEntityDao.class).clone();
        menuContainerEntityDaoConfig.initIdentityScope(type);

        responseEntityDaoConfig = daoConfigMap.get(ResponseEntityDao.class).clone();
        responseEntityDaoConfig.initIdentityScope(type);

        restInfoEntityDaoConfig = daoConfigMap.get(RestInfoEntityDao.class).clone();
        restInfoEntityDaoConfig.initIdentityScope(type);

        sectionWidgetEntityDaoConfig = daoConfigMap.get(SectionWidgetEntityDao.class).clone();
        sectionWidgetEntityDaoConfig.initIdentityScope(type);

        usElectionEntityDaoConfig = daoConfigMap.get(UsElectionEntityDao.class).clone();
        usElectionEntityDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned config and this session; the configs must already hold
        // their scopes, which is why these lines follow all the initIdentityScope calls.
        contentDetailsEntityDao = new ContentDetailsEntityDao(contentDetailsEntityDaoConfig, this);
        contentEntityDao = new ContentEntityDao(contentEntityDaoConfig, this);
        contentFavoriteRelationDao = new ContentFavoriteRelationDao(contentFavoriteRelationDaoConfig, this);
        contentResponseRelationDao = new ContentResponseRelationDao(contentResponseRelationDaoConfig, this);
        episodeEntityDao = new EpisodeEntityDao(episodeEntityDaoConfig, this);
        episodeFavoriteRelationDao = new EpisodeFavoriteRelationDao(episodeFavoriteRelationDaoConfig, this);
        favoriteEntityDao = new FavoriteEntityDao(favoriteEntityDaoConfig, this);
        menuContainerEntityDao = new MenuContainerEntityDao(menuContainerEntityDaoConfig, this);
        responseEntityDao = new ResponseEntityDao(responseEntityDaoConfig, this);
        restInfoEntityDao = new RestInfoEntityDao(restInfoEntityDaoConfig, this);
        sectionWidgetEntityDao = new SectionWidgetEntityDao(sectionWidgetEntityDaoConfig, this);
        usElectionEntityDao = new UsElectionEntityDao(usElectionEntityDaoConfig, this);

        // Maps each entity class to its DAO so a generic call such as insert(entity) is routed by
        // the entity's class; an entity type left out here cannot be used through those generic
        // methods.
        registerDao(ContentDetailsEntity.class, contentDetailsEntityDao);
        registerDao(ContentEntity.class, contentEntityDao);
        registerDao(ContentFavoriteRelation.class, contentFavoriteRelationDao);
        registerDao(ContentResponseRelation.class, contentResponseRelationDao);
        registerDao(EpisodeEntity.class, episodeEntityDao);
        registerDao(EpisodeFavoriteRelation.class, episodeFavoriteRelationDao);
        registerDao(FavoriteEntity.class, favoriteEntityDao);
        registerDao(MenuContainerEntity.class, menuContainerEntityDao);
        registerDao(ResponseEntity.class, responseEntityDao);
        registerDao(RestInfoEntity.class, restInfoEntityDao);
        registerDao(SectionWidgetEntity.class, sectionWidgetEntityDao);
        registerDao(UsElectionEntity.class, usElectionEntityDao);
    }
    
    /**
     * Only cached objects are dropped; rows stay in the database, later loads read them again, and
     * objects returned earlier are no longer tracked by the session.
     */
    public void clear() {
        contentDetailsEntityDaoConfig.clearIdentityScope();
        contentEntityDaoConfig.clearIdentityScope();
        contentFavoriteRelationDaoConfig.clearIdentityScope();
        contentResponseRelationDaoConfig.clearIdentityScope();
        episodeEntityDaoConfig.clearIdentityScope();
        episodeFavoriteRelationDaoConfig.clearIdentityScope();
        favoriteEntityDaoConfig.clearIdentityScope();
        menuContainerEntityDaoConfig.clearIdentityScope();
        responseEntityDaoConfig.clearIdentityScope();
        restInfoEntityDaoConfig.clearIdentityScope();
        sectionWidgetEntityDaoConfig.clearIdentityScope();
        usElectionEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter returns the instance built in the constructor, so repeated calls share one DAO
     * and one cache.
     */
    public ContentDetailsEntityDao getContentDetailsEntityDao() {
        return contentDetailsEntityDao;
    }

    public ContentEntityDao getContentEntityDao() {
        return contentEntityDao;
    }

    public ContentFavoriteRelationDao getContentFavoriteRelationDao() {
        return contentFavoriteRelationDao;
    }

    public ContentResponseRelationDao getContentResponseRelationDao() {
        return contentResponseRelationDao;
    }

    public EpisodeEntityDao getEpisodeEntityDao() {
        return episodeEntityDao;
    }

    public EpisodeFavoriteRelationDao getEpisodeFavoriteRelationDao() {
        return episodeFavoriteRelationDao;
    }

    public FavoriteEntityDao getFavoriteEntityDao() {
        return favoriteEntityDao;
    }

    public MenuContainerEntityDao getMenuContainerEntityDao() {
        return menuContainerEntityDao;
    }

    public ResponseEntityDao getResponseEntityDao() {
        return responseEntityDao;
    }

    public RestInfoEntityDao getRestInfoEntityDao() {
        return restInfoEntityDao;
    }

    public SectionWidgetEntityDao getSectionWidgetEntityDao() {
        return sectionWidgetEntityDao;
    }

    public UsElectionEntityDao getUsElectionEntityDao() {
        return usElectionEntityDao;
    }

}
