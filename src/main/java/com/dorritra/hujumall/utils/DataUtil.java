/*
 * Reads and writes administrative area rows and locally stored cart products through a greenDAO
 * session held in a static field. init must be called with the application object before any
 * method here, since every query starts from that session. Area rows form a tree linked by parent
 * adcode: rows whose parent adcode is 100000 are the top level, children carry their parent's
 * adcode, and the level column separates cities from districts. Queries run on the calling thread,
 * except that insertAreaData hands its write to RxJava's io scheduler.
 */
package com.dorritra.hujumall.utils;

import com.dorritra.hujumall.base.HujuApplicationLike;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.AreaBeanDao;
import com.dorritra.hujumall.data.been.CityBeen;
import com.dorritra.hujumall.data.been.DaoSession;
import com.dorritra.hujumall.data.been.NativeCartProduct;
import com.dorritra.hujumall.data.been.NativeCartProductDao;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DataUtil {

    private static DaoSession daoSession;

    private DataUtil() {
    }

    public static void init(HujuApplicationLike hujuApplicationLike)
    {
        daoSession = hujuApplicationLike.getDaoSession();
    }

    /**
     * Holder-class idiom: the JVM creates the instance when it first initialises SingletonHolder,
     * which makes creation thread-safe without locking. The instance keeps no session of its own,
     * and its methods read the static one.
     */
    public static DataUtil getInstance() {
        return DataUtil.SingletonHolder.instance;
    }

    public static class SingletonHolder {
        private static final DataUtil instance = new DataUtil();
    }

    public boolean hasData;

    public DaoSession getDaoSession() {
        return daoSession;
    }

    //异步模式插入
    public static void insertAreaData(final List<AreaBean> areaList) {
        // Returns at once and writes on an io thread, so the caller cannot tell when the rows are
        // in. The list is read later on that thread and should not be changed after the call.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Uses one transaction for the whole list, and a row whose key already exists is
                // replaced rather than duplicated.
                daoSession.getAreaBeanDao().insertOrReplaceInTx(areaList);
            }
        });

    }
//同步模式
    public static void insertAreaData2(final List<AreaBean> areaList) {
        // Does the same write as insertAreaData but blocks the calling thread until the
        // transaction ends.
        daoSession.getAreaBeanDao().insertOrReplaceInTx(areaList);


    }

    public static List<AddressBean> getAreaData() {
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();
        List<AddressBean> areaDatas = new ArrayList<>();

        // Builds a three-level tree by querying the children of each node: 2 provinces with 3
        // cities each take 1 + 2 + 6 = 9 queries. Rows nested below the third level are not
        // loaded.
        List<AreaBean> areaProvince = areaDao.queryBuilder().where(
                AreaBeanDao.Properties.Parent_adcode.eq(100000)).list();

        /*获取省份信息数据*/
        for (int i = 0; i < areaProvince.size(); i++) {
            // Each level copies the same six fields from the row into a new bean instead of
            // reusing the row.
            AddressBean province = new AddressBean();
            province.setId(areaProvince.get(i).getId());
            province.setAdcode(areaProvince.get(i).getAdcode());
            province.setLevel(areaProvince.get(i).getLevel());
            province.setName(areaProvince.get(i).getName());
            province.setInitial(areaProvince.get(i).getInitial());
            province.setParent_adcode(areaProvince.get(i).getParent_adcode());
            List<AddressBean.ChildBean> child = new ArrayList<>();

            /*获取所在市县*/
            List<AreaBean> areaCity = areaDao.queryBuilder().where(
                    AreaBeanDao.Properties.Parent_adcode.eq(areaProvince.get(i).getAdcode())
            ).list();

            for (int j = 0; j < areaCity.size(); j++) {
                AddressBean.ChildBean city = new AddressBean.ChildBean();
                city.setId(areaCity.get(j).getId());
                city.setAdcode(areaCity.get(j).getAdcode());
                city.setLevel(areaCity.get(j).getLevel());
                city.setName(areaCity.get(j).getName());
                city.setInitial(areaCity.get(j).getInitial());
                city.setParent_adcode(areaCity.get(j).getParent_adcode());
                List<AddressBean.ChildBean.ChildBean2> child2 = new ArrayList<>();

                /*获取所在县区*/
                List<AreaBean> areaDistrict = areaDao.queryBuilder().where(
                        AreaBeanDao.Properties.Parent_adcode.eq(areaCity.get(j).getAdcode())
                ).list();

                for (int k = 0; k < areaDistrict.size(); k++) {
                    AddressBean.ChildBean.ChildBean2 district = new AddressBean.ChildBean.ChildBean2();
                    district.setId(areaDistrict.get(k).getId());
                    district.setAdcode(areaDistrict.get(k).getAdcode());
                    district.setLevel(areaDistrict.get(k).getLevel());
                    district.setName(areaDistrict.get(k).getName());
                    district.setInitial(areaDistrict.get(k).getInitial());
                    district.setParent_adcode(areaDistrict.get(k).getParent_adcode());

                    child2.add(district);
                }
                // A city with no districts gets an empty list, not null, and the same holds for a
                // province with no cities.
                city.setChild(child2);
                child.add(city);
            }
            province.setChild(child);
            areaDatas.add(province);
        }

        return areaDatas;
    }

    public static List<NativeCartProduct> getLocalProduct() {
        NativeCartProductDao localDao = daoSession.getNativeCartProductDao();
        // No order is set, so rows come back in whatever order the database returns them.
        return localDao.queryBuilder().list();
    }

    /*获取所有城市数据*/
    public List<AreaBean> getCityData() {
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();

        // Returns only rows at level "city", sorted ascending by the initial column.
        List<AreaBean> areaCity = areaDao.queryBuilder().where(
                AreaBeanDao.Properties.Level.eq("city")
        ).orderAsc(AreaBeanDao.Properties.Initial).list();

        return areaCity;
    }

    public  List<CityBeen> searchCity(String query) {
        // Wrapping the query in % makes LIKE match it anywhere in the text. An empty query matches
        // every city, and any % or _ in the query acts as a wildcard.
        String keyword = "%" + query + "%";
        List<CityBeen> mCities = new ArrayList();
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();
        QueryBuilder<AreaBean> qb = areaDao.queryBuilder();
        // A city matches when either its name or its pinyin contains the keyword.
        List<AreaBean> areaList = qb.where(AreaBeanDao.Properties.Level.eq("city"),
                qb.or(AreaBeanDao.Properties.Name.like(keyword),
                        AreaBeanDao.Properties.Pinyin.like(keyword))
        ).orderAsc(AreaBeanDao.Properties.Initial).list();

        for (int i = 0; i < areaList.size(); i++) {
            CityBeen cityBeen = new CityBeen(CityBeen.VIEW_TYPE_CITY, areaList.get(i));
            mCities.add(cityBeen);
        }
        return mCities;
    }

    public AreaBean searchLocalCity(String query) {
        String keyword = "%" + query + "%";
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();
        QueryBuilder<AreaBean> qb = areaDao.queryBuilder();
        // limit(1) keeps unique() to at most one row, so it returns the first match, or null when
        // there is none. No order is set, so when several cities match, the database decides which
        // one comes back.
        AreaBean areaBean = qb.where(AreaBeanDao.Properties.Level.eq("city"),
                (AreaBeanDao.Properties.Name.like(keyword))).limit(1).unique();

        return areaBean;
    }

    public AreaBean searchDistrict(String query) {
        String keyword = "%" + query + "%";
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();
        QueryBuilder<AreaBean> qb = areaDao.queryBuilder();
        // Does the same lookup as searchLocalCity, but among district rows.
        AreaBean districtBean = qb.where(AreaBeanDao.Properties.Level.eq("district"),
                (AreaBeanDao.Properties.Name.like(keyword))).limit(1).unique();

        return districtBean;
    }

    public List<AreaBean> searchLocalDisc(String query) {
        String keyword = "%" + query + "%";
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();
        QueryBuilder<AreaBean> qb = areaDao.queryBuilder();
        // An empty list is returned when no city matches; otherwise the adcode of the first match
        // is read on the next query.
        AreaBean areaBean = qb.where(AreaBeanDao.Properties.Level.eq("city"),
                (AreaBeanDao.Properties.Name.like(keyword))).limit(1).unique();
        if (areaBean == null) {
            return new ArrayList<>();
        }

        // in() with a single value acts like eq, so this returns the rows whose parent adcode is
        // the matched city's adcode.
        List<AreaBean> areaList = areaDao.queryBuilder().where(
                AreaBeanDao.Properties.Parent_adcode.in(areaBean.getAdcode())).list();

        return areaList;
    }

    public List<AreaBean> getProvince() {
        AreaBeanDao areaDao = daoSession.getAreaBeanDao();
        // Runs the same top-level query as getAreaData and returns the raw rows without building
        // children.
        List<AreaBean> provinceList = areaDao.queryBuilder().where(
                AreaBeanDao.Properties.Parent_adcode.eq(100000)).list();

        return provinceList;
    }
}
