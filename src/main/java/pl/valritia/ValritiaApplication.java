package pl.valritia;

import android.app.Application;
import android.content.Context;
import android.widget.ProgressBar;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.List;

import pl.melraro.cacheloader.CacheLoader;
import pl.melraro.overlay.ProgressBarOverlay;
import pl.valritia.connection.base.RequestMessageCreator;
import pl.valritia.data.UserFilter;
import pl.valritia.dbRoom.database.AppDatabase;
import pl.valritia.dbRoom.entity.BlockedTaxiEntity;
import pl.valritia.dbRoom.source.BannerSourceImpl;
import pl.valritia.dbRoom.source.BlockedTaxiSourceImpl;
import pl.valritia.dbRoom.source.LocationSourceImpl;
import pl.valritia.dbRoom.source.PromotionSourceImpl;
import pl.valritia.dbRoom.source.UserSourceImpl;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dependency.AppModule;
import pl.valritia.dependency.DaggerAppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.mangers.MarkersManager;
import pl.valritia.mangers.MixPanelManager;
import pl.valritia.mangers.UserManager;
import timber.log.Timber;

/**
 * The application: at start it sets up Firebase from the options in the resources, the database,
 * the user manager, the request envelope, the remote config (with its defaults from
 * R.xml.remote_config_defaults) and the Dagger component, and it holds the state the screens
 * share while the process lives.
 */
public class ValritiaApplication extends Application {

    private static ValritiaApplication instance;

    private static UserManager userManager;
    private static FirebaseConfigWrapper firebaseConfig;
    private static RequestMessageCreator requestMessageCreator;
    private static MarkersManager markersManager;
    private static ProgressBarOverlay<ProgressBar> progressBarOverlay;
    private static final UserFilter userFilter = new UserFilter();

    private static UserSourceImpl userSource;
    private static PromotionSourceImpl promotionSource;
    private static LocationSourceImpl locationSource;
    private static BlockedTaxiSourceImpl blockedTaxiSource;
    private static BannerSourceImpl bannerSource;

    private static boolean lowModeShowed;
    private static boolean rideOnRequestInfoShowed;

    private AppComponent component;
    private MixPanelManager mixPanelManager;
    private List<BlockedTaxiEntity> blockedTaxiesEntity = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        FirebaseOptions options = FirebaseOptions.fromResource(this);
        if (options != null && FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, options);
        }

        // AppEventsLogger (ServiceBridgeModule) needs the SDK set up from the manifest's app id.
        FacebookSdk.sdkInitialize(this);

        AppDatabase database = AppDatabase.getAppDatabase(this);
        userSource = new UserSourceImpl(database.userDao());
        promotionSource = new PromotionSourceImpl(database.promotionDao());
        locationSource = new LocationSourceImpl(database.locationDao());
        blockedTaxiSource = new BlockedTaxiSourceImpl(database.blockedTaxiDao());
        bannerSource = new BannerSourceImpl(database.bannerDao());

        userManager = new UserManager();
        requestMessageCreator = new RequestMessageCreator(this, userManager);
        firebaseConfig = new FirebaseConfigWrapper();
        markersManager = new MarkersManager(this);
        progressBarOverlay = new ProgressBarOverlay<>(ProgressBar.class);
        mixPanelManager = new MixPanelManager();
        CacheLoader.initialize(getDir("cache", Context.MODE_PRIVATE).getAbsolutePath(), 1);

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static ValritiaApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getComponent(Context context) {
        return ((ValritiaApplication) context.getApplicationContext()).component;
    }

    public static UserManager getUserManager() {
        return userManager;
    }

    public static FirebaseConfigWrapper getFirebaseConfig() {
        return firebaseConfig;
    }

    public static RequestMessageCreator getRequestMessageCreator() {
        return requestMessageCreator;
    }

    public static MarkersManager getMarkersManager() {
        return markersManager;
    }

    public static ProgressBarOverlay<ProgressBar> getProgressBarOverlay() {
        return progressBarOverlay;
    }

    /**
     * The filters the user chose for the next order; one for the whole process.
     */
    public static UserFilter getUserFilter() {
        return userFilter;
    }

    public static UserSourceImpl getUserSourceImpl() {
        return userSource;
    }

    public static PromotionSourceImpl getPromotionSourceImpl() {
        return promotionSource;
    }

    public static LocationSourceImpl getLocationSourceImpl() {
        return locationSource;
    }

    public static BlockedTaxiSourceImpl getBlockedTaxiSourceImpl() {
        return blockedTaxiSource;
    }

    public static BannerSourceImpl getBannerSourceImpl() {
        return bannerSource;
    }

    /**
     * Whether the dialog asking to switch GPS on was shown in this process.
     */
    public static boolean isLowModeShowed() {
        return lowModeShowed;
    }

    public static void setLowModeShowed(boolean showed) {
        lowModeShowed = showed;
    }

    /**
     * Whether the information about a ride on request was shown in this process.
     */
    public static boolean isRideOnRequestInfoShowed() {
        return rideOnRequestInfoShowed;
    }

    public static void setrideOnRequestInfoShowed(boolean showed) {
        rideOnRequestInfoShowed = showed;
    }

    public MixPanelManager getMixPanelManager() {
        return mixPanelManager;
    }

    /**
     * Reloads the taxis the current user blocked into the cache getBlockedTaxiesEntity returns.
     * Without a user or a user type the cache is left as it is.
     */
    public void refreshBlockedTaxies() {
        UserManager.UserType userType = userManager.getUserType();
        if (userManager.getUser() != null && userType != null) {
            blockedTaxiSource.getBlockedTaxiEntity(userManager.getUser().getEmail(), userType.name())
                    .subscribe(list -> blockedTaxiesEntity = list, Timber::e);
        }
    }

    public List<BlockedTaxiEntity> getBlockedTaxiesEntity() {
        return blockedTaxiesEntity;
    }
}
