/*
 * Keeps one UserEntity per account type (guest, private, business, voucher) and tracks which type
 * is active, saving the active type to shared preferences and the entities through the
 * application's user source. setUserType switches the active type, stores the given entity in that
 * type's slot, writes it to the database and notifies weakly registered listeners. restoreData
 * fills empty slots from the database in a fixed order, then calls the restore listener. The class
 * also holds order-rating state, verified phone numbers, pending phone verifications with their
 * start times, and promotion code reads and writes keyed on the active type and email.
 */
package pl.valritia.mangers;

import android.content.res.Resources;
import android.database.sqlite.SQLiteException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dbRoom.source.UserSourceImpl;
import pl.melraro.utils.ObjectListenerHandler;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class UserManager implements Serializable {

	private static final long serialVersionUID = -9034200715270005107L;

	/**
	 * One slot per account type; getUser and getUser(UserType) create a missing slot on demand, so
	 * callers never receive null from them.
	 */
	private UserEntity mUserGuest;
	private UserEntity mUserPrivate;
	private UserEntity mUserBusiness;
	private UserEntity mUserVoucher;
	/**
	 * Selects the slot that setUser writes and getUser reads; the constructor seeds it from shared
	 * preferences.
	 */
	private UserType mCurrentUserType;
	private UserType mLastLoggedUserType;
	/**
	 * Transient, so it is null after deserialization; addChangeUserTypeWeakInterface recreates it
	 * and notifyUserTypeChange checks it for null.
	 */
	private transient ObjectListenerHandler<ChangeUserTypeInterface> mChangeUserTypeInterfaceObjectWeakListenerHandler;
	/**
	 * Created on the first addPhoneToVerified; until then isNumberVerified answers false.
	 */
	private ArrayList<String> mVerifiedPhonesNumber;
	/**
	 * Transient like the listener handler; restoreData checks it for null before calling it.
	 */
	private transient OnRestoreDataListener mOnRestoreDataListener;
	// key - phone number, value - time when validation was rendered
	private HashMap<String, Long> mVerifingNumber;
	// order id for current order
	private Long currentOrderId;
	private String lastClientVer;

	/**
	 * Order ids already rated; setCurrentOrderId refuses these, and setUserType empties the set.
	 */
	private final Set<Long> alreadyRated = new HashSet<>();

	/**
	 * see {@link #initIfNeeded()}
	 */
	public UserManager() {
		Timber.d("UserManager(), create");
		initIfNeeded();
	}

	public void setCurrentOrderId(Long currentOrderId) {

		// Null is always accepted so the current order can be cleared; after setRated(42), a call
		// with 42 leaves currentOrderId as it was.
		if(currentOrderId == null || !alreadyRated.contains(currentOrderId))
		this.currentOrderId = currentOrderId;
	}

	/**
	 * Records the id and drops the current order, so a later setCurrentOrderId with the same id is
	 * ignored.
	 */
	public void setRated(long orderId){
		alreadyRated.add(orderId);
		this.currentOrderId = null;
	}

	public boolean isBusinesUser() {
		return UserManager.UserType.BUSINESS.equals(getUserType());
	}
	
	public boolean shouldShowVip() {
		// getUser creates a missing entity rather than returning null, so no null check is needed
		// here.
		return isBusinesUser() && getUser().shouldShowVip();
	}

	public boolean isPrivateUser() {
		return UserManager.UserType.PRIVATE.equals(getUserType());
	}

	public boolean isVoucherUser() {
		return UserManager.UserType.VOUCHER.equals(getUserType());
	}

	public boolean currentUserSupporstCardPayment(){
		// Card payment needs both the PRIVATE type and a session on the current entity.
		return UserManager.UserType.PRIVATE.equals(mCurrentUserType) && getSession() != null;
	}

	public void setUserType(UserType userType, UserEntity user) {
		Timber.d("setUserType() %s", userType);
		// Order and rating state belong to the previous account, so both are reset before the
		// switch.
		setCurrentOrderId(null);
		alreadyRated.clear();

		// Must be assigned before setUser, which picks the slot and type tag from this field.
		mCurrentUserType = userType;
		SharedPreferencesManager.setUserType(userType, ValritiaApplication.getContext());
		// With a null user the new type is still saved to preferences, but no slot changes and
		// listeners are not notified.
		if (user != null) {
			setUser(user);
			notifyUserTypeChange(userType);
		}
	}
	
	public void notifyUserType() {
		notifyUserTypeChange(mCurrentUserType);
	}
	
	public void setGuestUser() {
		setUserType(UserType.GUEST, mUserGuest);
	}
	
	public void clearCurrentPrivateUser() {
		// Replaces the private slot with an empty entity tagged PRIVATE; nothing is written to the
		// database and no listener is told.
		UserEntity userPrivate = new UserEntity();
		userPrivate.setUserType(UserType.PRIVATE.name());
		mUserPrivate = userPrivate;
	}
	
	public void setUser(UserEntity user) {
		// A null current type throws NullPointerException here; OTHER stores into no slot but is
		// still written to the database below.
		switch (mCurrentUserType) {
			case BUSINESS:
				mUserBusiness = user;
				break;
			case PRIVATE:
				mUserPrivate = user;
				break;
			case GUEST:
				mUserGuest = user;
				break;
			case VOUCHER:
				mUserVoucher = user;
				break;
			default:
				break;
		}
		if (mCurrentUserType == UserType.VOUCHER) {
			user.setUserType(mCurrentUserType.name());
			// The voucher user is written with insertUser and every other type with addOrUpdate.
			// Both writes are fire-and-forget, and their errors are only logged.
			ValritiaApplication.getUserSourceImpl().insertUser(user)
					.subscribe(() -> {}, (e) -> Timber.e(e));
		} else {
			user.setUserType(mCurrentUserType.name());
			ValritiaApplication.getUserSourceImpl().addOrUpdate(user).subscribe(() -> {
			}, (e) -> Timber.e(e));
		}
	}

	/**
	 * The steps run one after another through andThen; if one fails, the rest and the listener
	 * call are skipped and the error reaches the subscriber.
	 */
	public Completable restoreData() {
		Timber.d("restoreData()");
		return getLastRememberedUser(UserType.BUSINESS)
				.andThen(getLastRememberedUser(UserType.PRIVATE))
				.andThen(getLastRememberedUser(UserType.GUEST))
				.andThen(getLastRememberedUser(UserType.VOUCHER))
				.andThen(Completable.fromAction(() -> {
					if(mOnRestoreDataListener != null){
						mOnRestoreDataListener.onUserDataRestore();
					}

				}));
	}

	/**
	 * A slot is only reloaded when it is null or has no email. An empty Maybe leaves the slot as
	 * it was, and an error nulls the slot and is passed on. The catch only sees an SQLiteException
	 * thrown while the source call is being made, not one raised later inside the stream.
	 */
	private Completable getLastRememberedUser(UserType userType) {
		UserSourceImpl userSourceImpl = ValritiaApplication.getUserSourceImpl();
		try {
			switch (userType) {
				case BUSINESS:
					if (mUserBusiness == null || StringUtils.isNullOrEmpty(mUserBusiness.getEmail())) {
						return userSourceImpl.getLastRememberedUser(UserType.BUSINESS)
								.doOnSuccess(user -> mUserBusiness = user)
								.doOnError(e -> mUserBusiness = null).ignoreElement();
					}
					break;
				case PRIVATE:
					if (mUserPrivate == null || StringUtils.isNullOrEmpty(mUserPrivate.getEmail())) {
						return userSourceImpl.getLastRememberedUser(UserType.PRIVATE)
								.doOnSuccess(user -> mUserPrivate = user)
								.doOnError(e -> mUserPrivate = null).ignoreElement();
					}
					break;
				case GUEST:
					if (mUserGuest == null || StringUtils.isNullOrEmpty(mUserGuest.getEmail())) {
						return userSourceImpl.getLastRememberedUser(UserType.GUEST)
								.doOnSuccess(user -> mUserGuest = user)
								.doOnError(e -> mUserGuest = null).ignoreElement();
					}
					break;
				case VOUCHER:
					if (mUserVoucher == null || StringUtils.isNullOrEmpty(mUserVoucher.getEmail())) {
						return userSourceImpl.getLastRememberedUser(UserType.VOUCHER)
								.doOnSuccess(user -> mUserVoucher = user)
								.doOnError(e -> mUserVoucher = null).ignoreElement();
					}
					break;
				default:
					break;
			}
		}catch(SQLiteException e){
            return Completable.error(e);
        }
		return Completable.complete();
	}
	
	public void saveCurrentUserData() {
		// Takes the type from the manager returned by ValritiaApplication.getUserManager(), which
		// is not necessarily this object.
		saveData(ValritiaApplication.getUserManager().getUserType());
	}
	
	public void saveData(UserType userType) {
		UserSourceImpl userSourceImpl = ValritiaApplication.getUserSourceImpl();
		// Each non-null entity is tagged with its type before the write; null slots and OTHER are
		// skipped, and a null type throws NullPointerException.
		switch (userType) {
			case BUSINESS:
				if (mUserBusiness != null) {
					mUserBusiness.setUserType(UserType.BUSINESS.name());
					userSourceImpl.addOrUpdate(mUserBusiness).subscribe(() -> {
					}, e -> Timber.e(e));
				}
				break;
			case PRIVATE:
				if (mUserPrivate != null) {
					mUserPrivate.setUserType(UserType.PRIVATE.name());
					userSourceImpl.addOrUpdate(mUserPrivate).subscribe(() -> {
					}, e -> Timber.e(e));
				}
				break;
			case GUEST:
				if (mUserGuest != null) {
					mUserGuest.setUserType(UserType.GUEST.name());
					userSourceImpl.addOrUpdate(mUserGuest).subscribe(() -> {
					}, e -> Timber.e(e));
				}
				break;
			case VOUCHER:
				if (mUserVoucher != null) {
					mUserVoucher.setUserType(UserType.VOUCHER.name());
					userSourceImpl.addOrUpdate(mUserVoucher).subscribe(() -> {
					}, e -> Timber.e(e));
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Each field is filled only when it is null, so running this again keeps the existing values.
	 */
	private void initIfNeeded() {
		if (mUserGuest == null) {
			mUserGuest = createGuestUser();
		}
		
		if (mCurrentUserType == null) {
			mCurrentUserType = SharedPreferencesManager.getUserType(ValritiaApplication.getInstance()
				.getApplicationContext());
		}
		
		if (mChangeUserTypeInterfaceObjectWeakListenerHandler == null) {
			mChangeUserTypeInterfaceObjectWeakListenerHandler = new ObjectListenerHandler<ChangeUserTypeInterface>();
		}
		
		if (mVerifingNumber == null) {
			mVerifingNumber = new HashMap<String, Long>();
		}
		
		if (mOnRestoreDataListener == null) {
			// A no-op default so the restore step has something to call until a listener is set.
			mOnRestoreDataListener = () -> {
			};
		}
	}
	
	public synchronized UserType getUserType() {
		return mCurrentUserType;
	}
	
	/**
	 * Add weak interface for changing user type listener
	 *
	 * @param changeUserTypeInterface interface object
	 */
	public void addChangeUserTypeWeakInterface(final ChangeUserTypeInterface changeUserTypeInterface) {
		if (mChangeUserTypeInterfaceObjectWeakListenerHandler == null) {
			mChangeUserTypeInterfaceObjectWeakListenerHandler = new ObjectListenerHandler<ChangeUserTypeInterface>();
		}
		mChangeUserTypeInterfaceObjectWeakListenerHandler.registerObjectWeakListener(changeUserTypeInterface);

		// The new listener is called at once with the current type, even when that type is null,
		// unlike notifyUserTypeChange, which skips null.
		changeUserTypeInterface.onChangeUserType(mCurrentUserType);
	}
	
	/**
	 * Notify weak listeners about changing user type
	 *
	 * @param userType {@link UserType} new user type
	 */
	private void notifyUserTypeChange(final UserType userType) {
		Timber.v("notifyUserTypeChange(): userType[%s]", userType);
		// A null type or a missing handler means nobody is notified.
		if (userType != null && mChangeUserTypeInterfaceObjectWeakListenerHandler != null) {
			mChangeUserTypeInterfaceObjectWeakListenerHandler.notifyObjectChange(new ObjectListenerHandler.NotificationHandler<ChangeUserTypeInterface>() {

				@Override
				public void runOnListener(ChangeUserTypeInterface userTypeInterface) {
					userTypeInterface.onChangeUserType(userType);
				}
			});
		}
	}
	
	public UserEntity getUser() {
		// GUEST, OTHER and a null type all fall through to the guest slot.
		if (getUserType() == UserType.BUSINESS) {
			if (mUserBusiness == null) {
				mUserBusiness = new UserEntity();
			}
			return mUserBusiness;
		} else if (getUserType() == UserType.PRIVATE) {
			if (mUserPrivate == null) {
				mUserPrivate = new UserEntity();
			}
			return mUserPrivate;
		} else if (getUserType() == UserType.VOUCHER) {
			if (mUserVoucher == null) {
				mUserVoucher = new UserEntity();
			}
			return mUserVoucher;
		} else {
			if (mUserGuest == null) {
				mUserGuest = createGuestUser();
			}
			return mUserGuest;
		}
	}
	
	/**
	 * Unlike getUser(), a null argument throws NullPointerException in the switch; OTHER maps to
	 * the guest slot.
	 */
	public UserEntity getUser(UserType userType) {
		switch (userType) {
			case BUSINESS:
				if (mUserBusiness == null) {
					mUserBusiness = new UserEntity();
				}
				return mUserBusiness;
			case PRIVATE:
				if (mUserPrivate == null) {
					mUserPrivate = new UserEntity();
				}
				return mUserPrivate;
			case VOUCHER:
				if (mUserVoucher == null) {
					mUserVoucher = new UserEntity();
				}
				return mUserVoucher;
			default:
				if (mUserGuest == null) {
					mUserGuest = createGuestUser();
				}
				return mUserGuest;
		}
	}
	
	public String getSession() {
		if (getUser() != null) {
			return getUser().getSession();
		} else {
			return null;
		}
	}
	
	public void addPhoneToVerified(String number) {
		if (mVerifiedPhonesNumber == null) {
			mVerifiedPhonesNumber = new ArrayList<String>();
		}
		// Duplicates are skipped, so each number appears once, in order of first addition.
		if (!mVerifiedPhonesNumber.contains(number)) {
			mVerifiedPhonesNumber.add(number);
		}
	}
	
	public boolean isNumberVerified(String number) {
		if (mVerifiedPhonesNumber == null) {
			return false;
		} else {
			return mVerifiedPhonesNumber.contains(number);
		}
	}
	
	public UserEntity getUserPrivateIfRemembered() {
		// The entity is returned only when its remember flag is set; otherwise null.
		if (mUserPrivate != null && mUserPrivate.isRemember()) {
			return mUserPrivate;
		} else {
			return null;
		}
	}
	
	public UserEntity getUserBusinessIfRemembered() {
		if (mUserBusiness != null && mUserBusiness.isRemember()) {
			return mUserBusiness;
		} else {
			return null;
		}
	}
	
	public UserEntity getUserVoucherIfRemembered() {
		if (mUserVoucher != null && mUserVoucher.isRemember()) {
			return mUserVoucher;
		} else {
			return null;
		}
	}
	
	/**
	 * PRIVATE and BUSINESS map to each other; every other type, including null, gives GUEST.
	 */
	public UserType getSecondUserType() {
		if (getUserType() == UserType.PRIVATE) {
			return UserType.BUSINESS;
		} else if (getUserType() == UserType.BUSINESS) {
			return UserType.PRIVATE;
		}
		return UserType.GUEST;
	}
	
	public boolean isRememberPrivateUser() {
		return getUserPrivateIfRemembered() != null;
	}
	
	public boolean isRememberBusinessUser() {
		return getUserBusinessIfRemembered() != null;
	}
	
	public boolean isLoggedSomeUser() {
		// Business and private count only with a non-empty email, while any voucher entity counts;
		// the guest slot is never considered.
		return (mUserBusiness != null && mUserBusiness.getEmail() != null && mUserBusiness.getEmail().length() > 0
			|| mUserPrivate != null && mUserPrivate.getEmail() != null && mUserPrivate.getEmail().length() > 0
			|| mUserVoucher != null);
	}
	
	private UserEntity createGuestUser() {
		UserEntity guestUser = new UserEntity();
		
		// Without an application context the guest has no email, so a later restoreData would try
		// to load a guest from the database.
		if (ValritiaApplication.getContext() == null) {
			return guestUser;
		}
		
		Resources resources = ValritiaApplication.getContext().getResources();
		guestUser.setName(null);
		guestUser.setEmail(resources.getString(R.string.guest_user_email));
		
		return guestUser;
	}
	
	public Maybe<PromotionCodeEntity> getPromotionCode() {
		UserEntity userEntity = getUser();
		// Only a private user with an email gets a database lookup; every other case completes
		// empty.
		if (mCurrentUserType == UserType.PRIVATE && userEntity != null && userEntity.getEmail() != null) {
			Timber.d("getPromotionCode() %s %s", mCurrentUserType.name(), userEntity.getEmail());
			return ValritiaApplication.getPromotionSourceImpl().getPromotionCodeEntity(mCurrentUserType.name(), userEntity.getEmail());
		}
		return Maybe.empty();
	}
	
	public Completable setPromotionCode(final PromotionCodeEntity promotionCode) {
		// getUser() runs when this method is called, not on subscription, so a type switch in
		// between still updates the earlier entity.
		return Single.just(getUser())
				.doOnSuccess(entity -> entity.setPromotionCode(promotionCode))
				.map(entity -> {
					promotionCode.setPromotionEmail(entity.getEmail());
					promotionCode.setUserType(mCurrentUserType.name());
					// The promotion id is always set to 1 before the write.
					promotionCode.setPromotionId(1);
					return promotionCode;
				})
				.flatMapCompletable(promocode -> ValritiaApplication.getPromotionSourceImpl().addOrUpdate(promocode));
	}

	public Completable clearPromoCode(){
		// As in setPromotionCode, the entity is taken at call time; the delete uses the entity's
		// own type string and email.
		return Single.just(getUser())
				.doOnSuccess(entity -> entity.setPromotionCode(null))
				.flatMapCompletable(userEntity -> ValritiaApplication.getPromotionSourceImpl().deletePromoCode(userEntity.getUserType(), userEntity.getEmail()));
	}
	
	/**
	 * Add phone number for client to verify code
	 *
	 * @param phoneNo phone number to verify
	 * @param time time when verification was started
	 */
	public void addPhoneNumberVerificationNow(String phoneNo, long time) {
		// The first start time wins: after (n, 100) a call with (n, 200) keeps 100 until
		// removePhoneNumberVerification(n).
		if (!mVerifingNumber.containsKey(phoneNo)) {
			mVerifingNumber.put(phoneNo, time);
		}
	}
	
	/**
	 * Remove phone number from list which are verify right now
	 *
	 * @param phoneNo number phone to remove
	 */
	public void removePhoneNumberVerification(String phoneNo) {
		mVerifingNumber.remove(phoneNo);
	}
	
	/**
	 * Checking if number phone already exists in list
	 *
	 * @param phoneNo phone number to check
	 * @return true if phone number exist on list, otherwise false
	 */
	public boolean existingVerificationNumber(String phoneNo) {
		return mVerifingNumber.containsKey(phoneNo);
	}
	
	/**
	 * Get time when confirmation number was received.
	 *
	 * @param phoneNo phone number
	 * @return time when confirmation for phone number was received, otherwise current time in seconds
	 */
	public long getTimeForNumberVerification(String phoneNo) {
		// A stored value is returned as given; an unknown number gets the current time in seconds,
		// for example 1700000000123 ms gives 1700000000.
		if (mVerifingNumber.containsKey(phoneNo)) {
			return mVerifingNumber.get(phoneNo);
		} else {
			return System.currentTimeMillis() / 1000L;
		}
	}

	public Completable addLastLocation(UserEntity user, UserLocation userLocation) {
		// A null user, a null location or an empty location completes at once without writing
		// anything.
		if(user == null || userLocation == null || userLocation.isEmpty()) {
			return Completable.complete();
		}
		return ValritiaApplication.getLocationSourceImpl().addOrUpdate(userLocation, user.getEmail());
	}

	public Long getCurrentOrderId() {
		return currentOrderId;
	}

	public String getLastClientVer() {
		return lastClientVer;
	}

	public UserType getmLastLoggedUserType() {
		return mLastLoggedUserType;
	}

	public void setLastClientVer(String lastClientVer) {
		this.lastClientVer = lastClientVer;
	}

	public enum UserType {
		/**
		 * The numbers are only used by fromNumericValue; lookups by name go through ENUM_MAP.
		 */
		GUEST(0), PRIVATE(1), BUSINESS(2), OTHER(3), VOUCHER(4);
		
		public static final List<UserType> LOGIN_REQ_USER;
		private static final Map<String, UserType> ENUM_MAP;
		
		static {
			Map<String, UserType> map = new HashMap<String, UserType>();
			for (UserType instance : UserType.values()) {
				map.put(instance.name(), instance);
			}
			// Keyed by name(), so getUserType("PRIVATE") returns PRIVATE and an unknown or null
			// name returns null.
			ENUM_MAP = Collections.unmodifiableMap(map);

			// Lists the types that need a login, which leaves out GUEST and OTHER.
			List<UserType> list = new ArrayList<UserType>();
			list.add(PRIVATE);
			list.add(BUSINESS);
			list.add(VOUCHER);
			LOGIN_REQ_USER = Collections.unmodifiableList(list);
		}
		
		private int value;
		
		private UserType(int value) {
			this.value = value;
		}
		
		public static UserType getUserType(String userType) {
			return ENUM_MAP.get(userType);
		}

		/**
		 * @param value numeric value
		 * @return {@link UserType}
		 * @throws IllegalArgumentException if value is unknown
		 */
		public static UserType fromNumericValue(int value) {
			// A linear search over the declared values: 3 gives OTHER, and 5 finds nothing and
			// throws.
			for (UserType id : values()) {
				if (id.value == value) {
					return id;
				}
			}
			throw new IllegalArgumentException();
		}
	}
	
	public interface ChangeUserTypeInterface {
		/**
		 * Listener is called when user type is changed
		 *
		 * @param userType {@link UserType}
		 */
		void onChangeUserType(UserType userType);
	}

	public interface OnRestoreDataListener {
		/**
		 * Listener is called when user data has been restored
		 *
		 */
		void onUserDataRestore();
	}

	/**
	 * Passing null is allowed, because restoreData checks the field before calling it.
	 */
	public void setOnRestoreDataListener(OnRestoreDataListener onRestoreDataListener) {
		mOnRestoreDataListener = onRestoreDataListener;
	}

	public void setmLastLoggedUserType(UserType mLastLoggedUserType) {
		this.mLastLoggedUserType = mLastLoggedUserType;
	}
}
