/*
 * Stores and reads promotion-code rows in the SQLite table promotion_code through Room, turning
 * each PromotionCodeEntity into forty column values and back. Writes go through objects built once
 * in the constructor: an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter that binds the same
 * forty values in the same order plus the key, and a shared DELETE statement keyed by user type
 * and email. Each write begins and ends a transaction of its own. Reads return RxJava Maybe
 * sources that bind their arguments at call time but query only when subscribed, completing empty
 * when nothing matches. The nested Filter and ExtendedAddressData objects are flattened into
 * filters_ and address_ columns, and three converter instances held here turn order type, car
 * classes and coordinates into text.
 */
package pl.valritia.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.valritia.data.Filter;
import pl.valritia.data.json.ExtendedAddressData;
import pl.valritia.data.json.PromotionCodeOrderType;
import pl.valritia.dbRoom.BigDecimalConverter;
import pl.valritia.dbRoom.PromotionCodeOrderTypeConverter;
import pl.valritia.dbRoom.TaxiTypeConverter;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

/**
 * Implements PromotionDao against the RoomDatabase passed to the constructor; every method goes
 * through that one database object, and the adapters and shared statement below are created once
 * per instance and reused on each call.
 */
public final class PromotionDao_Impl implements PromotionDao {
    /**
     * Used for transactions, the thread check and queries, and handed to each adapter so their
     * statements are compiled against the same database.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole entity with INSERT OR REPLACE; used only by insertPromotionCodeEntity.
     */
    private final EntityInsertionAdapter<PromotionCodeEntity> __insertionAdapterOfPromotionCodeEntity;

    /**
     * Turns PromotionCodeOrderType into the text stored in order_type and back; when it returns
     * null, the column gets NULL.
     */
    private final PromotionCodeOrderTypeConverter __promotionCodeOrderTypeConverter = new PromotionCodeOrderTypeConverter();

    /**
     * Turns the filter's car classes into the single text value of filters_car_classes and parses
     * that text back on read.
     */
    private final TaxiTypeConverter __taxiTypeConverter = new TaxiTypeConverter();

    /**
     * Turns latitude and longitude BigDecimal values into text for address_lat and address_lon and
     * back; the bind methods pass its result to bindString.
     */
    private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

    /**
     * Rewrites an existing row, found by its _id, with every column of the entity; used only by
     * updatePromotionCodeEntity.
     */
    private final EntityDeletionOrUpdateAdapter<PromotionCodeEntity> __updateAdapterOfPromotionCodeEntity;

    /**
     * Compiled DELETE reused across calls to deletePromoCode; acquire and release must be paired
     * so the next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePromoCode;

    /**
     * Builds both adapters and the delete statement. Their createQuery methods only supply SQL,
     * which Room compiles when a statement is first acquired, so construction itself runs nothing
     * against the database.
     */
    public PromotionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery gives the SQL and bind fills one entity's values into it; Room calls both
        // when insert runs.
        this.__insertionAdapterOfPromotionCodeEntity = new EntityInsertionAdapter<PromotionCodeEntity>(__db) {
            @Override
            protected String createQuery() {
                // Forty columns and forty placeholders: the n-th column name receives the value
                // bound at index n in bind below, so adding or moving a column means changing this
                // list, each index there, the update adapter and the read mapping in
                // getPromotionCodeEntity. On a primary-key or unique conflict SQLite deletes the
                // old row and inserts this one, so inserting an entity whose key already exists
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `promotion_code` (`_id`,`promotion_email`,`user_type`,`promotion_cost`,`voucher_value`,`max_voucher_amount`,`server_synced`,`short_desc`,`promotion_usage`,`promotion_validate_data`,`promotion_message`,`promotion_correct`,`promotion_code`,`promotion_code_type`,`promotion_description`,`already_used`,`use_type`,`special`,`order_type`,`target`,`filters_amex_payment`,`filters_card_payment`,`filters_credit_card_payment`,`filters_animals`,`filters_child_seat`,`filters_bus`,`filters_comfort`,`filters_estate`,`filters_air_conditioning`,`filters_wifi`,`filters_car_classes`,`filters_order_pizza`,`filters_hybrid`,`filters_lang_de`,`address_street`,`address_city`,`address_building_number`,`address_lat`,`address_lon`,`address_radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity to the insert statement. A null String or Integer field is bound as
            // SQL NULL, since bindString and bindLong take no null, and it reads back as null.
            @Override
            protected void bind(SupportSQLiteStatement stmt, PromotionCodeEntity value) {
                // promotionId is an Integer; bindLong widens it, and getPromotionCodeEntity reads
                // it back with getInt.
                if (value.getPromotionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getPromotionId());
                }
                if (value.getPromotionEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromotionEmail());
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserType());
                }
                if (value.getPromotionCost() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromotionCost());
                }
                if (value.getVoucherValue() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVoucherValue());
                }
                if (value.getMaxVoucherAmount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMaxVoucherAmount());
                }
                final int _tmp;
                // serverSynced is a primitive boolean, so column 7 is 0 or 1 and never NULL; the
                // read side treats any non-zero value as true.
                _tmp = value.isServerSynced() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getShortDesc() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShortDesc());
                }
                if (value.getPromotionUsage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPromotionUsage());
                }
                if (value.getPromotionValidateData() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPromotionValidateData());
                }
                if (value.getPromotionMessage() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPromotionMessage());
                }
                // Nullable Boolean kept in three states: null becomes NULL, false becomes 0, true
                // becomes 1. special at index 18 and target at index 20 use the same encoding, and
                // the read side turns NULL back into null rather than false.
                final Integer _tmp_1;
                if (value.getPromotionCorrect() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getPromotionCorrect() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
                if (value.getPromotionCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPromotionCode());
                }
                if (value.getPromotionCodeType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPromotionCodeType());
                }
                if (value.getPromotionDescription() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPromotionDescription());
                }
                // alreadyUsed is an Integer bound as a number, unlike the cost and voucher fields
                // above, which are bound as text.
                if (value.getAlreadyUsed() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getAlreadyUsed());
                }
                if (value.getUseType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUseType());
                }
                final Integer _tmp_2;
                if (value.getSpecial() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getSpecial() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_2);
                }
                // The converter decides the text stored for the order type; a null result from it
                // puts NULL in column 19.
                final String _tmp_3 = __promotionCodeOrderTypeConverter.fromPromoCodeOrderType(value.getOrderType());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.getTarget() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getTarget() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                // The Filter object is flattened into columns 21 to 34. When it exists, its
                // boolean flags are written as 0 or 1, so even an all-false Filter leaves non-NULL
                // values and reads back as a Filter, not as null.
                final Filter _tmpFilter = value.getFilters();
                if (_tmpFilter != null) {
                    final int _tmp_5;
                    _tmp_5 = _tmpFilter.getAmexPayment() ? 1 : 0;
                    stmt.bindLong(21, _tmp_5);
                    final int _tmp_6;
                    _tmp_6 = _tmpFilter.getCardPayment() ? 1 : 0;
                    stmt.bindLong(22, _tmp_6);
                    final int _tmp_7;
                    _tmp_7 = _tmpFilter.getCreditCardPayment() ? 1 : 0;
                    stmt.bindLong(23, _tmp_7);
                    final int _tmp_8;
                    _tmp_8 = _tmpFilter.isAnimals() ? 1 : 0;
                    stmt.bindLong(24, _tmp_8);
                    final int _tmp_9;
                    _tmp_9 = _tmpFilter.getChildSeat() ? 1 : 0;
                    stmt.bindLong(25, _tmp_9);
                    final int _tmp_10;
                    _tmp_10 = _tmpFilter.isBus() ? 1 : 0;
                    stmt.bindLong(26, _tmp_10);
                    final int _tmp_11;
                    _tmp_11 = _tmpFilter.getComfort() ? 1 : 0;
                    stmt.bindLong(27, _tmp_11);
                    final int _tmp_12;
                    _tmp_12 = _tmpFilter.isEstate() ? 1 : 0;
                    stmt.bindLong(28, _tmp_12);
                    final int _tmp_13;
                    _tmp_13 = _tmpFilter.getAirConditioning() ? 1 : 0;
                    stmt.bindLong(29, _tmp_13);
                    final int _tmp_14;
                    _tmp_14 = _tmpFilter.getWifi() ? 1 : 0;
                    stmt.bindLong(30, _tmp_14);
                    final String _tmp_15;
                    // Car classes are the one filter value here that can be NULL while a Filter
                    // exists, namely when the converter returns null for them.
                    _tmp_15 = __taxiTypeConverter.toString(_tmpFilter.getCarClasses());
                    if (_tmp_15 == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmp_15);
                    }
                    final int _tmp_16;
                    _tmp_16 = _tmpFilter.isOrderPizza() ? 1 : 0;
                    stmt.bindLong(32, _tmp_16);
                    final int _tmp_17;
                    _tmp_17 = _tmpFilter.isHybrid() ? 1 : 0;
                    stmt.bindLong(33, _tmp_17);
                    final int _tmp_18;
                    // Column 34 is named filters_lang_de and receives isElectric();
                    // getPromotionCodeEntity reads that same column into setElectric, so writing
                    // and reading stay paired.
                    _tmp_18 = _tmpFilter.isElectric() ? 1 : 0;
                    stmt.bindLong(34, _tmp_18);
                } else {
                    // With no Filter all fourteen filter columns get NULL; that all-NULL pattern
                    // is exactly what the read side tests before returning a null Filter.
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
                // The address is flattened into columns 35 to 40 the same way as the filter:
                // present means values, absent means six NULLs.
                final ExtendedAddressData _tmpExtendedAddress = value.getAddress();
                if (_tmpExtendedAddress != null) {
                    if (_tmpExtendedAddress.getStreet() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpExtendedAddress.getStreet());
                    }
                    if (_tmpExtendedAddress.getCity() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpExtendedAddress.getCity());
                    }
                    if (_tmpExtendedAddress.getBuildingNumber() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpExtendedAddress.getBuildingNumber());
                    }
                    // Latitude and longitude go through the BigDecimal converter and are bound as
                    // strings; a null result becomes NULL.
                    final String _tmp_19 = __bigDecimalConverter.fromBigDecimal(_tmpExtendedAddress.getLat());
                    if (_tmp_19 == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmp_19);
                    }
                    final String _tmp_20 = __bigDecimalConverter.fromBigDecimal(_tmpExtendedAddress.getLon());
                    if (_tmp_20 == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmp_20);
                    }
                    // getRadius() is bound with bindLong without a null check, so a stored address
                    // has a radius value; that non-NULL radius makes the read side rebuild an
                    // address even when the other five address columns are NULL.
                    stmt.bindLong(40, _tmpExtendedAddress.getRadius());
                } else {
                    // No address means all six address columns are NULL, which the read side maps
                    // back to a null address.
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
            }
        };
        // Uses the same forty-value binding as the insert adapter plus one more value for the
        // WHERE clause.
        this.__updateAdapterOfPromotionCodeEntity = new EntityDeletionOrUpdateAdapter<PromotionCodeEntity>(__db) {
            @Override
            protected String createQuery() {
                // Sets each column, including _id itself, and matches the row by _id, the 41st
                // placeholder. If a constraint is violated, OR ABORT undoes this statement's
                // change and raises an error, so updatePromotionCodeEntity skips
                // setTransactionSuccessful and the transaction rolls back.
                return "UPDATE OR ABORT `promotion_code` SET `_id` = ?,`promotion_email` = ?,`user_type` = ?,`promotion_cost` = ?,`voucher_value` = ?,`max_voucher_amount` = ?,`server_synced` = ?,`short_desc` = ?,`promotion_usage` = ?,`promotion_validate_data` = ?,`promotion_message` = ?,`promotion_correct` = ?,`promotion_code` = ?,`promotion_code_type` = ?,`promotion_description` = ?,`already_used` = ?,`use_type` = ?,`special` = ?,`order_type` = ?,`target` = ?,`filters_amex_payment` = ?,`filters_card_payment` = ?,`filters_credit_card_payment` = ?,`filters_animals` = ?,`filters_child_seat` = ?,`filters_bus` = ?,`filters_comfort` = ?,`filters_estate` = ?,`filters_air_conditioning` = ?,`filters_wifi` = ?,`filters_car_classes` = ?,`filters_order_pizza` = ?,`filters_hybrid` = ?,`filters_lang_de` = ?,`address_street` = ?,`address_city` = ?,`address_building_number` = ?,`address_lat` = ?,`address_lon` = ?,`address_radius` = ? WHERE `_id` = ?";
            }

            // Indices 1 to 40 are bound exactly as in the insert adapter, so a change to one bind
            // method has to be mirrored in the other.
            @Override
            protected void bind(SupportSQLiteStatement stmt, PromotionCodeEntity value) {
                if (value.getPromotionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getPromotionId());
                }
                if (value.getPromotionEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromotionEmail());
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserType());
                }
                if (value.getPromotionCost() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromotionCost());
                }
                if (value.getVoucherValue() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVoucherValue());
                }
                if (value.getMaxVoucherAmount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMaxVoucherAmount());
                }
                final int _tmp;
                _tmp = value.isServerSynced() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getShortDesc() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShortDesc());
                }
                if (value.getPromotionUsage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPromotionUsage());
                }
                if (value.getPromotionValidateData() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPromotionValidateData());
                }
                if (value.getPromotionMessage() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPromotionMessage());
                }
                final Integer _tmp_1;
                if (value.getPromotionCorrect() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getPromotionCorrect() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
                if (value.getPromotionCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPromotionCode());
                }
                if (value.getPromotionCodeType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPromotionCodeType());
                }
                if (value.getPromotionDescription() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPromotionDescription());
                }
                if (value.getAlreadyUsed() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getAlreadyUsed());
                }
                if (value.getUseType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUseType());
                }
                final Integer _tmp_2;
                if (value.getSpecial() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getSpecial() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_2);
                }
                final String _tmp_3 = __promotionCodeOrderTypeConverter.fromPromoCodeOrderType(value.getOrderType());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.getTarget() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getTarget() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                // Same flattening as in the insert adapter: fourteen 0/1 values at indices 21 to
                // 34, or fourteen NULLs when there is no Filter.
                final Filter _tmpFilter = value.getFilters();
                if (_tmpFilter != null) {
                    final int _tmp_5;
                    _tmp_5 = _tmpFilter.getAmexPayment() ? 1 : 0;
                    stmt.bindLong(21, _tmp_5);
                    final int _tmp_6;
                    _tmp_6 = _tmpFilter.getCardPayment() ? 1 : 0;
                    stmt.bindLong(22, _tmp_6);
                    final int _tmp_7;
                    _tmp_7 = _tmpFilter.getCreditCardPayment() ? 1 : 0;
                    stmt.bindLong(23, _tmp_7);
                    final int _tmp_8;
                    _tmp_8 = _tmpFilter.isAnimals() ? 1 : 0;
                    stmt.bindLong(24, _tmp_8);
                    final int _tmp_9;
                    _tmp_9 = _tmpFilter.getChildSeat() ? 1 : 0;
                    stmt.bindLong(25, _tmp_9);
                    final int _tmp_10;
                    _tmp_10 = _tmpFilter.isBus() ? 1 : 0;
                    stmt.bindLong(26, _tmp_10);
                    final int _tmp_11;
                    _tmp_11 = _tmpFilter.getComfort() ? 1 : 0;
                    stmt.bindLong(27, _tmp_11);
                    final int _tmp_12;
                    _tmp_12 = _tmpFilter.isEstate() ? 1 : 0;
                    stmt.bindLong(28, _tmp_12);
                    final int _tmp_13;
                    _tmp_13 = _tmpFilter.getAirConditioning() ? 1 : 0;
                    stmt.bindLong(29, _tmp_13);
                    final int _tmp_14;
                    _tmp_14 = _tmpFilter.getWifi() ? 1 : 0;
                    stmt.bindLong(30, _tmp_14);
                    final String _tmp_15;
                    _tmp_15 = __taxiTypeConverter.toString(_tmpFilter.getCarClasses());
                    if (_tmp_15 == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmp_15);
                    }
                    final int _tmp_16;
                    _tmp_16 = _tmpFilter.isOrderPizza() ? 1 : 0;
                    stmt.bindLong(32, _tmp_16);
                    final int _tmp_17;
                    _tmp_17 = _tmpFilter.isHybrid() ? 1 : 0;
                    stmt.bindLong(33, _tmp_17);
                    final int _tmp_18;
                    _tmp_18 = _tmpFilter.isElectric() ? 1 : 0;
                    stmt.bindLong(34, _tmp_18);
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
                // Address columns 35 to 40, bound as in the insert adapter, with the radius
                // written whenever an address exists.
                final ExtendedAddressData _tmpExtendedAddress = value.getAddress();
                if (_tmpExtendedAddress != null) {
                    if (_tmpExtendedAddress.getStreet() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpExtendedAddress.getStreet());
                    }
                    if (_tmpExtendedAddress.getCity() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpExtendedAddress.getCity());
                    }
                    if (_tmpExtendedAddress.getBuildingNumber() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpExtendedAddress.getBuildingNumber());
                    }
                    final String _tmp_19 = __bigDecimalConverter.fromBigDecimal(_tmpExtendedAddress.getLat());
                    if (_tmp_19 == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmp_19);
                    }
                    final String _tmp_20 = __bigDecimalConverter.fromBigDecimal(_tmpExtendedAddress.getLon());
                    if (_tmp_20 == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmp_20);
                    }
                    stmt.bindLong(40, _tmpExtendedAddress.getRadius());
                } else {
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
                // Index 41 is the key in WHERE `_id` = ?. A null promotionId binds NULL, and since
                // NULL equals nothing the update changes no rows and raises no error; an entity
                // built without an id therefore updates nothing.
                if (value.getPromotionId() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, value.getPromotionId());
                }
            }
        };
        // Holds the compiled delete for deletePromoCode; one instance is shared by all calls and
        // handed out through acquire.
        this.__preparedStmtOfDeletePromoCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An exact comparison, as in getPromotionCodeEntity. A null userType or email
                // binds NULL, which makes the condition NULL and deletes nothing.
                final String _query = "DELETE FROM promotion_code WHERE user_type = ? AND promotion_email = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one entity as a single transaction.
     */
    @Override
    public void insertPromotionCodeEntity(final PromotionCodeEntity promotionCodeEntity) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPromotionCodeEntity.insert(promotionCodeEntity);
            // Marked successful only after insert returns; if insert throws, this line is skipped
            // and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path, committing only when it was marked successful;
            // inside an already open transaction this one nests and the outer one decides the
            // final commit.
            __db.endTransaction();
        }
    }

    /**
     * Updates the row whose _id equals the entity's id, in a single transaction.
     */
    @Override
    public void updatePromotionCodeEntity(final PromotionCodeEntity promotionCodeEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; the number of changed rows is not
            // returned, so a missing row goes unnoticed by the caller.
            __updateAdapterOfPromotionCodeEntity.handle(promotionCodeEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every row whose user type and email are equal to the given ones, in one transaction.
     * No match is not an error.
     */
    @Override
    public void deletePromoCode(final String userType, final String email) {
        // Same coroutine-transaction check as the other writes.
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it, so both arguments are bound on each call and overwrite whatever the previous call
        // left.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromoCode.acquire();
        if (userType == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userType);
        }
        if (email == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, email);
        }
        // The outer try makes sure the statement is released even when the transaction fails.
        try {
            // The delete runs in its own transaction, committed only if executeUpdateDelete
            // returns normally.
            __db.beginTransaction();
            try {
                // Returns the number of rows deleted, which this method ignores.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared slot so the next deletePromoCode can reuse it
            // without compiling again.
            __preparedStmtOfDeletePromoCode.release(_stmt);
        }
    }

    /**
     * Looks up a promotion code by user type and email; the Maybe emits the first matching row as
     * an entity, or completes empty when none matches.
     */
    @Override
    public Maybe<PromotionCodeEntity> getPromotionCodeEntity(final String userType,
                                                             final String email) {
        // This is an exact comparison, unlike the LIKE used by checkExist. A null argument binds
        // NULL, which equals nothing, so the Maybe completes empty.
        final String _sql = "SELECT * FROM promotion_code WHERE user_type = ? AND promotion_email = ?";
        // Takes a pooled query object sized for two arguments. It is bound now, at call time, and
        // released only in finalize below, so it stays out of the pool for as long as the Callable
        // is reachable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userType);
        }
        _argIndex = 2;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        // Nothing runs until subscription, and each subscription runs the query again with the
        // same bound arguments; returning null from call makes the Maybe complete without a value.
        // The subscriber picks the thread, and Room's query path refuses the main thread unless
        // the database allows main-thread queries.
        return Maybe.fromCallable(new Callable<PromotionCodeEntity>() {
            @Override
            public PromotionCodeEntity call() throws Exception {
                // false means the cursor is used directly rather than copied into memory, and null
                // means there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; if the table lacks one
                    // of these columns, getColumnIndexOrThrow throws and the Maybe signals an
                    // error.
                    final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfPromotionEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_email");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                    final int _cursorIndexOfPromotionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_cost");
                    final int _cursorIndexOfVoucherValue = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_value");
                    final int _cursorIndexOfMaxVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_voucher_amount");
                    final int _cursorIndexOfServerSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "server_synced");
                    final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "short_desc");
                    final int _cursorIndexOfPromotionUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_usage");
                    final int _cursorIndexOfPromotionValidateData = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_validate_data");
                    final int _cursorIndexOfPromotionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_message");
                    final int _cursorIndexOfPromotionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_correct");
                    final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
                    final int _cursorIndexOfPromotionCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code_type");
                    final int _cursorIndexOfPromotionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_description");
                    final int _cursorIndexOfAlreadyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "already_used");
                    final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_type");
                    final int _cursorIndexOfSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "special");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfAmexPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_amex_payment");
                    final int _cursorIndexOfCardPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_card_payment");
                    final int _cursorIndexOfCreditCardPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_credit_card_payment");
                    final int _cursorIndexOfAnimals = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_animals");
                    final int _cursorIndexOfChildSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_child_seat");
                    final int _cursorIndexOfBus = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_bus");
                    final int _cursorIndexOfComfort = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_comfort");
                    final int _cursorIndexOfEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_estate");
                    final int _cursorIndexOfAirConditioning = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_air_conditioning");
                    final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_wifi");
                    final int _cursorIndexOfCarClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_car_classes");
                    final int _cursorIndexOfOrderPizza = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_order_pizza");
                    final int _cursorIndexOfHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_hybrid");
                    // filters_lang_de is read into the electric flag, mirroring what both bind
                    // methods write at index 34.
                    final int _cursorIndexOfElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "filters_lang_de");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "address_street");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "address_city");
                    final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "address_building_number");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "address_lat");
                    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "address_lon");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "address_radius");
                    final PromotionCodeEntity _result;
                    // Only the first row is mapped; the query has no ORDER BY, so when several
                    // rows share the same user type and email, which one is returned is not fixed
                    // by this code.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpPromotionId;
                        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
                            _tmpPromotionId = null;
                        } else {
                            _tmpPromotionId = _cursor.getInt(_cursorIndexOfPromotionId);
                        }
                        final String _tmpPromotionEmail;
                        if (_cursor.isNull(_cursorIndexOfPromotionEmail)) {
                            _tmpPromotionEmail = null;
                        } else {
                            _tmpPromotionEmail = _cursor.getString(_cursorIndexOfPromotionEmail);
                        }
                        final String _tmpUserType;
                        if (_cursor.isNull(_cursorIndexOfUserType)) {
                            _tmpUserType = null;
                        } else {
                            _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                        }
                        final String _tmpPromotionCost;
                        if (_cursor.isNull(_cursorIndexOfPromotionCost)) {
                            _tmpPromotionCost = null;
                        } else {
                            _tmpPromotionCost = _cursor.getString(_cursorIndexOfPromotionCost);
                        }
                        final String _tmpVoucherValue;
                        if (_cursor.isNull(_cursorIndexOfVoucherValue)) {
                            _tmpVoucherValue = null;
                        } else {
                            _tmpVoucherValue = _cursor.getString(_cursorIndexOfVoucherValue);
                        }
                        final String _tmpMaxVoucherAmount;
                        if (_cursor.isNull(_cursorIndexOfMaxVoucherAmount)) {
                            _tmpMaxVoucherAmount = null;
                        } else {
                            _tmpMaxVoucherAmount = _cursor.getString(_cursorIndexOfMaxVoucherAmount);
                        }
                        final boolean _tmpServerSynced;
                        final int _tmp;
                        // Read without a null check; any non-zero stored value gives true, so a
                        // stored 2 reads as true and is saved back as 1.
                        _tmp = _cursor.getInt(_cursorIndexOfServerSynced);
                        _tmpServerSynced = _tmp != 0;
                        final String _tmpShortDesc;
                        if (_cursor.isNull(_cursorIndexOfShortDesc)) {
                            _tmpShortDesc = null;
                        } else {
                            _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                        }
                        final String _tmpPromotionUsage;
                        if (_cursor.isNull(_cursorIndexOfPromotionUsage)) {
                            _tmpPromotionUsage = null;
                        } else {
                            _tmpPromotionUsage = _cursor.getString(_cursorIndexOfPromotionUsage);
                        }
                        final String _tmpPromotionValidateData;
                        if (_cursor.isNull(_cursorIndexOfPromotionValidateData)) {
                            _tmpPromotionValidateData = null;
                        } else {
                            _tmpPromotionValidateData = _cursor.getString(_cursorIndexOfPromotionValidateData);
                        }
                        final String _tmpPromotionMessage;
                        if (_cursor.isNull(_cursorIndexOfPromotionMessage)) {
                            _tmpPromotionMessage = null;
                        } else {
                            _tmpPromotionMessage = _cursor.getString(_cursorIndexOfPromotionMessage);
                        }
                        // Three-state read: NULL gives null, 0 gives false, any other number gives
                        // true; special and target below follow the same steps.
                        final Boolean _tmpPromotionCorrect;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPromotionCorrect)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPromotionCorrect);
                        }
                        if (_tmp_1 == null) {
                            _tmpPromotionCorrect = null;
                        } else {
                            _tmpPromotionCorrect = _tmp_1 != 0;
                        }
                        final String _tmpPromotionCode;
                        if (_cursor.isNull(_cursorIndexOfPromotionCode)) {
                            _tmpPromotionCode = null;
                        } else {
                            _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
                        }
                        final String _tmpPromotionCodeType;
                        if (_cursor.isNull(_cursorIndexOfPromotionCodeType)) {
                            _tmpPromotionCodeType = null;
                        } else {
                            _tmpPromotionCodeType = _cursor.getString(_cursorIndexOfPromotionCodeType);
                        }
                        final String _tmpPromotionDescription;
                        if (_cursor.isNull(_cursorIndexOfPromotionDescription)) {
                            _tmpPromotionDescription = null;
                        } else {
                            _tmpPromotionDescription = _cursor.getString(_cursorIndexOfPromotionDescription);
                        }
                        final Integer _tmpAlreadyUsed;
                        if (_cursor.isNull(_cursorIndexOfAlreadyUsed)) {
                            _tmpAlreadyUsed = null;
                        } else {
                            _tmpAlreadyUsed = _cursor.getInt(_cursorIndexOfAlreadyUsed);
                        }
                        final String _tmpUseType;
                        if (_cursor.isNull(_cursorIndexOfUseType)) {
                            _tmpUseType = null;
                        } else {
                            _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        }
                        final Boolean _tmpSpecial;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSpecial)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfSpecial);
                        }
                        if (_tmp_2 == null) {
                            _tmpSpecial = null;
                        } else {
                            _tmpSpecial = _tmp_2 != 0;
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfOrderType)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfOrderType);
                        }
                        final PromotionCodeOrderType _tmpOrderType;
                        // The converter receives null when order_type is NULL and decides what
                        // that maps to.
                        _tmpOrderType = __promotionCodeOrderTypeConverter.toPromoCodeOrderType(_tmp_3);
                        final Boolean _tmpTarget;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfTarget);
                        }
                        if (_tmp_4 == null) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _tmp_4 != 0;
                        }
                        final Filter _tmpFilter;
                        // A Filter is rebuilt unless all fourteen filter columns are NULL. Since
                        // the bind methods write either fourteen NULLs or 0/1 flags, a stored
                        // all-false Filter comes back as a Filter with each flag false, while a
                        // null Filter comes back null.
                        if ((_cursor.isNull(_cursorIndexOfAmexPayment) && _cursor.isNull(_cursorIndexOfCardPayment) && _cursor.isNull(_cursorIndexOfCreditCardPayment) && _cursor.isNull(_cursorIndexOfAnimals) && _cursor.isNull(_cursorIndexOfChildSeat) && _cursor.isNull(_cursorIndexOfBus) && _cursor.isNull(_cursorIndexOfComfort) && _cursor.isNull(_cursorIndexOfEstate) && _cursor.isNull(_cursorIndexOfAirConditioning) && _cursor.isNull(_cursorIndexOfWifi) && _cursor.isNull(_cursorIndexOfCarClasses) && _cursor.isNull(_cursorIndexOfOrderPizza) && _cursor.isNull(_cursorIndexOfHybrid) && _cursor.isNull(_cursorIndexOfElectric)) ) {
                            _tmpFilter = null;
                        } else {
                            // Flags are read with getInt, so inside this branch only the car
                            // classes column keeps a null check.
                            _tmpFilter = new Filter();
                            final boolean _tmpAmexPayment;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfAmexPayment);
                            _tmpAmexPayment = _tmp_5 != 0;
                            _tmpFilter.setAmexPayment(_tmpAmexPayment);
                            final boolean _tmpCardPayment;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfCardPayment);
                            _tmpCardPayment = _tmp_6 != 0;
                            _tmpFilter.setCardPayment(_tmpCardPayment);
                            final boolean _tmpCreditCardPayment;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfCreditCardPayment);
                            _tmpCreditCardPayment = _tmp_7 != 0;
                            _tmpFilter.setCreditCardPayment(_tmpCreditCardPayment);
                            final boolean _tmpAnimals;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfAnimals);
                            _tmpAnimals = _tmp_8 != 0;
                            _tmpFilter.setAnimals(_tmpAnimals);
                            final boolean _tmpChildSeat;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfChildSeat);
                            _tmpChildSeat = _tmp_9 != 0;
                            _tmpFilter.setChildSeat(_tmpChildSeat);
                            final boolean _tmpBus;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfBus);
                            _tmpBus = _tmp_10 != 0;
                            _tmpFilter.setBus(_tmpBus);
                            final boolean _tmpComfort;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfComfort);
                            _tmpComfort = _tmp_11 != 0;
                            _tmpFilter.setComfort(_tmpComfort);
                            final boolean _tmpEstate;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfEstate);
                            _tmpEstate = _tmp_12 != 0;
                            _tmpFilter.setEstate(_tmpEstate);
                            final boolean _tmpAirConditioning;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfAirConditioning);
                            _tmpAirConditioning = _tmp_13 != 0;
                            _tmpFilter.setAirConditioning(_tmpAirConditioning);
                            final boolean _tmpWifi;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfWifi);
                            _tmpWifi = _tmp_14 != 0;
                            _tmpFilter.setWifi(_tmpWifi);
                            final String _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfCarClasses)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getString(_cursorIndexOfCarClasses);
                            }
                            // A NULL car classes column passes null to the converter, which
                            // decides the resulting value.
                            _tmpFilter.setCarClasses(__taxiTypeConverter.fromString(_tmp_15));
                            final boolean _tmpOrderPizza;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfOrderPizza);
                            _tmpOrderPizza = _tmp_16 != 0;
                            _tmpFilter.setOrderPizza(_tmpOrderPizza);
                            final boolean _tmpHybrid;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(_cursorIndexOfHybrid);
                            _tmpHybrid = _tmp_17 != 0;
                            _tmpFilter.setHybrid(_tmpHybrid);
                            final boolean _tmpElectric;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfElectric);
                            _tmpElectric = _tmp_18 != 0;
                            _tmpFilter.setElectric(_tmpElectric);
                        }
                        final ExtendedAddressData _tmpAddress;
                        // The address is null only when all six address columns are NULL. Because
                        // a stored address also stores a radius, an address that was saved comes
                        // back as an object even if its street, city, building number and
                        // coordinates are all null.
                        if ((_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfBuildingNumber) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfRadius)) ) {
                            _tmpAddress = null;
                        } else {
                            final String _tmpStreet;
                            if (_cursor.isNull(_cursorIndexOfStreet)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                            }
                            final String _tmpCity;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmpCity = null;
                            } else {
                                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            }
                            final String _tmpBuildingNumber;
                            if (_cursor.isNull(_cursorIndexOfBuildingNumber)) {
                                _tmpBuildingNumber = null;
                            } else {
                                _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
                            }
                            final BigDecimal _tmpLat;
                            final String _tmp_19;
                            if (_cursor.isNull(_cursorIndexOfLat)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfLat);
                            }
                            // Latitude text is parsed back to BigDecimal by the converter; a NULL
                            // column reaches it as null, and longitude below is handled the same
                            // way.
                            _tmpLat = __bigDecimalConverter.stringToBigDecimal(_tmp_19);
                            final BigDecimal _tmpLon;
                            final String _tmp_20;
                            if (_cursor.isNull(_cursorIndexOfLon)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfLon);
                            }
                            _tmpLon = __bigDecimalConverter.stringToBigDecimal(_tmp_20);
                            final int _tmpRadius;
                            // Radius is read without a null check, matching the bind side, which
                            // writes a radius whenever an address exists.
                            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
                            _tmpAddress = new ExtendedAddressData(_tmpStreet,_tmpCity,_tmpBuildingNumber,_tmpLat,_tmpLon,_tmpRadius);
                        }
                        // The constructor's argument order differs from the column order: filter
                        // comes before order type, and address before target, so check this call
                        // when adding or moving fields.
                        _result = new PromotionCodeEntity(_tmpPromotionId,_tmpPromotionEmail,_tmpUserType,_tmpPromotionCost,_tmpVoucherValue,_tmpMaxVoucherAmount,_tmpServerSynced,_tmpShortDesc,_tmpPromotionUsage,_tmpPromotionValidateData,_tmpPromotionMessage,_tmpPromotionCorrect,_tmpPromotionCode,_tmpPromotionCodeType,_tmpPromotionDescription,_tmpAlreadyUsed,_tmpUseType,_tmpSpecial,_tmpFilter,_tmpOrderType,_tmpAddress,_tmpTarget);
                    } else {
                        // No matching row: returning null here makes the Maybe complete empty
                        // instead of emitting.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a column lookup throws.
                    _cursor.close();
                }
            }

            // The pooled query is returned only when this Callable is garbage-collected, not after
            // each run, because each subscription reuses the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up whether a promotion code exists for the given user type and email; the Maybe emits
     * the first matching _id or completes empty.
     */
    @Override
    public Maybe<Integer> checkExist(final String userType, final String email) {
        // This uses LIKE, so it follows SQLite's case and wildcard rules, not the exact comparison
        // in getPromotionCodeEntity and deletePromoCode.
        final String _sql = "SELECT _id FROM promotion_code WHERE user_type like ? AND promotion_email like ?";
        // As in getPromotionCodeEntity, the arguments are bound now and the pooled query is held
        // until the Callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userType);
        }
        _argIndex = 2;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        // Each subscription reruns the query; null from call completes the Maybe without a value.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Only the first row's _id is read; the query has no ORDER BY, so when several
                    // rows match, which _id is returned is not fixed.
                    if(_cursor.moveToFirst() ) {
                        // A NULL _id is handled like no match: null makes the Maybe complete
                        // empty, so callers cannot tell the two cases apart.
                        if(!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this Callable is garbage-collected, for the same
            // reason as in getPromotionCodeEntity.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list, so no converter instances have to be registered with the database
     * builder for this DAO; the three converters it uses are created by the fields above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
