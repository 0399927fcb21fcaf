/*
 * Starts the app's shared helpers once per process in onCreate and holds the single greenDAO
 * session built there, and DataUtil is initialised last, after that session exists.
 */
package com.dorritra.hujumall.base;

import android.app.Application;

import com.dorritra.hujumall.data.been.DaoMaster;
import com.dorritra.hujumall.data.been.DaoSession;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.CookiePreferenceUtil;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

/**
 * The app's Application: sets up the preference files, SystemUtil, the HTTP client and the greenDAO
 * session that DataUtil reads.
 */
public class HujuApplicationLike extends Application {

    private static final String DB_NAME = "hujumall.db";

    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        UserPreferenceUtil.init(this);
        CookiePreferenceUtil.init(this);
        LocationUtil.init(this);
        SystemUtil.init(this);
        HttpHelper.init(this);
        // Opening a writable database creates every table on first run and, because this is a
        // DevOpenHelper, drops and recreates them all when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        DataUtil.init(this);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
