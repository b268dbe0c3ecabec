/*
 * Holds the current charity-support settings and publishes every replacement through a
 * BehaviorSubject, so a new subscriber gets the latest value at once and then each later change.
 * It also keeps the rating tags taken from app data and, for business users, copies the hybrid
 * filter onto the user entity. clear() puts back an empty settings object, and StorageManager
 * calls it together with the other storages.
 */
package pl.valritia.domain.interactor;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.AppData;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.RatingTags;
import pl.valritia.data.UserCharityOption;
import pl.valritia.dbRoom.entity.UserEntity;

@Singleton
class SettingsStorage implements ClearableStorage {

    private CharitySupportData data = new CharitySupportData.Builder().build();
    private final BehaviorSubject<CharitySupportData> behaviorSubject = BehaviorSubject.create();

    private RatingTags ratingTags = new RatingTags();

    @Inject
    public SettingsStorage() {
        // Emitting the starting empty settings here means a subscriber that arrives before any
        // setData call still receives a value right away.
        behaviorSubject.onNext(data);
    }

    public void setData(CharitySupportData data) {
        this.data = data;
        behaviorSubject.onNext(data);
    }

    /**
     * Stores rating tags and, for business users, applies the hybrid filter to the user.
     */
    public void setAppData(AppData appData) {
        ratingTags = new RatingTags(appData.getTagData());
        if (ValritiaApplication.getUserManager().isBusinesUser()) {
            final UserEntity user = ValritiaApplication.getUserManager().getUser();
            // When the filters object is null, the user's eco flag keeps its previous value.
            if (appData.getBusinessUserProfileFilters() != null) {
                user.setEco(appData.getBusinessUserProfileFilters().isHybrid());
            }
        }
    }

    @Override
    public void clear() {
        data = new CharitySupportData.Builder().build();
        behaviorSubject.onNext(data);
    }

    public void updateSelectedCharity(String subject, String option) {
        // The settings object is replaced by a copy carrying the new option, not changed in place,
        // and the copy is then emitted.
        data = data.copyWithUserOption(new UserCharityOption(subject, option));
        behaviorSubject.onNext(data);
    }

    public BehaviorSubject<CharitySupportData> getBehaviorSubject() {
        return behaviorSubject;
    }

    public RatingTags getRatingTags() {
        return ratingTags;
    }
}
