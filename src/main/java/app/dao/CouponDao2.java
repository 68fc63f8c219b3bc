/*
 * Loads the coupon_base_table row whose id is 0, together with its three child lists from
 * coupon_available_table, coupon_latest_expired_table and coupon_using_table. It offers this as a
 * one-shot suspending call and as a Flow that re-queries when the data changes. Both paths run
 * inside one transaction. A first pass over the base cursor puts an empty list under each id in
 * three LongSparseArrays, and the three relationship helpers fill those lists using IN-clause
 * queries on related_id. The first base row is then assembled into a CouponBaseWithHistory. Column
 * values become domain types through five converters, each looked up lazily from the database and
 * cached in a field.
 */
package app.dao;

import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;
import app.entity.CouponAvailableEntity;
import app.entity.CouponLatestExpiredEntity;
import app.entity.CouponBase;
import app.entity.CouponUsingEntity;
import app.data.CouponBaseWithHistory;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ObservableDao with a one-shot fetchAll and a Flow-returning observeAll over the same
 * query. The only state kept between calls is the cached converters.
 */
public final class CouponDao2 implements ObservableDao {
    /**
     * Every query and transaction here runs against this database. The converter getters also look
     * their instances up from it.
     */
    public final RoomDatabase __db;
    /**
     * Cached discount-type converter, null until getCouponDiscountTypeConverter first runs. Each
     * row-mapping helper reads it only through that getter, never directly.
     */
    public CouponDiscountTypeConverter __couponDiscountTypeConverter;

    /**
     * Cached use-status converter, filled lazily by getCouponUseStatusConverter.
     */
    public CouponUseStatusConverter __couponUseStatusConverter;

    /**
     * Cached expiry-string converter, filled lazily by getCouponExpireDateTimeStringConverter.
     */
    public CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

    /**
     * Cached order-number converter, filled lazily by getOrderNoConverter.
     */
    public OrderNoConverter __orderNoConverter;

    /**
     * Cached fare-discount converter, filled lazily by getCouponFareDiscountPriceConverter.
     */
    public CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

    /**
     * Keeps only the database; converters are looked up on first use rather than here.
     */
    public CouponDao2(RoomDatabase db) {
        this.__db = db;
    }
    /**
     * Looks the converter up from __db on the first call and returns the cached instance
     * afterwards. It is synchronized so that threads mapping rows at the same time do a single
     * lookup and all receive the same object.
     */
    public final synchronized CouponDiscountTypeConverter getCouponDiscountTypeConverter() {
        if (__couponDiscountTypeConverter == null) {
            __couponDiscountTypeConverter = __db.getTypeConverter(CouponDiscountTypeConverter.class);
        }
        return __couponDiscountTypeConverter;
    }

    /**
     * The same synchronized lookup-and-cache as the discount-type getter, for the converter
     * applied to the expire_date_time_string column.
     */
    public final synchronized CouponExpireDateTimeStringConverter getCouponExpireDateTimeStringConverter(
            ) {
        if (__couponExpireDateTimeStringConverter == null) {
            __couponExpireDateTimeStringConverter = __db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
        }
        return __couponExpireDateTimeStringConverter;
    }

    /**
     * Lazy cached lookup of the converter applied to the use_status column.
     */
    public final synchronized CouponUseStatusConverter getCouponUseStatusConverter() {
        if (__couponUseStatusConverter == null) {
            __couponUseStatusConverter = __db.getTypeConverter(CouponUseStatusConverter.class);
        }
        return __couponUseStatusConverter;
    }

    /**
     * Lazy cached lookup of the converter applied to the order_no column.
     */
    public final synchronized OrderNoConverter getOrderNoConverter() {
        if (__orderNoConverter == null) {
            __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
        }
        return __orderNoConverter;
    }

    /**
     * Lazy cached lookup of the converter applied to fare_discount_price, whose input may be a
     * null Integer.
     */
    public final synchronized CouponFareDiscountPriceConverter getCouponFareDiscountPriceConverter(
            ) {
        if (__couponFareDiscountPriceConverter == null) {
            __couponFareDiscountPriceConverter = __db.getTypeConverter(CouponFareDiscountPriceConverter.class);
        }
        return __couponFareDiscountPriceConverter;
    }

    /**
     * Suspending one-shot read. It returns the CouponBaseWithHistory built from the base row with
     * id 0 and its three child lists, or null when no such row exists.
     */
    @Override
    public Object fetchAll(Continuation continuation) {
        // The key is fixed at 0 in the SQL text. Whatever number of rows match, only the first one
        // becomes the result below.
        final String sql = "SELECT * FROM coupon_base_table WHERE id = 0";
        // Zero bind arguments, since the key is written into the SQL itself.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // The true argument runs the callable in a transaction context. The cancellation signal
        // lets cancelling the calling coroutine abort the running query.
        return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<CouponBaseWithHistory>() {
            @Override
            public CouponBaseWithHistory call() throws Exception {
                // Groups the base read and the three child queries into one SQLite transaction, so
                // all four read the same committed state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Throws if the result has no id column, instead of building a partial
                        // record.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        // Three maps from base id to the list that will hold that id's children.
                        // The lists created in the loop below are the very objects later placed in
                        // the result; the relationship helpers fill them in place.
                        final LongSparseArray<ArrayList<CouponAvailableEntity>> _collectionCouponAvailable = new LongSparseArray<ArrayList<CouponAvailableEntity>>();
                        final LongSparseArray<ArrayList<CouponLatestExpiredEntity>> _collectionCouponLatestExpired = new LongSparseArray<ArrayList<CouponLatestExpiredEntity>>();
                        final LongSparseArray<ArrayList<CouponUsingEntity>> _collectionCouponUsing = new LongSparseArray<ArrayList<CouponUsingEntity>>();
                        // First pass: for each base row, make sure each map holds a still-empty
                        // list under that row's id. The set of keys collected here is what the
                        // helpers bind into their IN clauses.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // A repeated id reuses the list already stored instead of adding a
                            // second one.
                            ArrayList<CouponAvailableEntity> _tmpRelation = _collectionCouponAvailable.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<CouponAvailableEntity>();
                                _collectionCouponAvailable.put(_tmpKey, _tmpRelation);
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<CouponLatestExpiredEntity> _tmpRelation_1 = _collectionCouponLatestExpired.get(_tmpKey_1);
                            if (_tmpRelation_1 == null) {
                                _tmpRelation_1 = new ArrayList<CouponLatestExpiredEntity>();
                                _collectionCouponLatestExpired.put(_tmpKey_1, _tmpRelation_1);
                            }
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<CouponUsingEntity> _tmpRelation_2 = _collectionCouponUsing.get(_tmpKey_2);
                            if (_tmpRelation_2 == null) {
                                _tmpRelation_2 = new ArrayList<CouponUsingEntity>();
                                _collectionCouponUsing.put(_tmpKey_2, _tmpRelation_2);
                            }
                        }
                        // Resets the cursor after the key-collecting pass, before the result is
                        // built.
                        _cursor.moveToPosition(-1);
                        // Each helper queries one child table for every key in its map and appends
                        // matching rows to that key's list. The three are independent, so their
                        // order only changes the order of the queries.
                        __fetchRelationshipcouponAvailableTableAsappUserappDomainModelCouponAvailable(_collectionCouponAvailable);
                        __fetchRelationshipcouponLatestExpiredTableAsappUserappDomainModelCouponLatestExpiredEntity(_collectionCouponLatestExpired);
                        __fetchRelationshipcouponUsingTableAsappUserappDomainModelCouponUsingEntity(_collectionCouponUsing);
                        final CouponBaseWithHistory _result;
                        // moveToFirst fails on an empty cursor, which takes the null branch.
                        // Otherwise only the first row is turned into the result.
                        if (_cursor.moveToFirst()) {
                            final int _tmpId;
                            // The id is read as an int for CouponBase, while the map lookups below
                            // read the same column as a long.
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final CouponBase _tmpBase;
                            _tmpBase = new CouponBase(_tmpId);
                            final ArrayList<CouponAvailableEntity> _tmpHistoryCollection;
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            // Looks up the list seeded in the first pass, which now holds rows
                            // from coupon_available_table.
                            final ArrayList<CouponAvailableEntity> _tmpHistoryCollection_1 = _collectionCouponAvailable.get(_tmpKey_3);
                            // The first pass put a list under every key it saw, so this lookup
                            // normally hits. The empty-list branch keeps the result non-null if
                            // the key is absent.
                            if (_tmpHistoryCollection_1 != null) {
                                _tmpHistoryCollection = _tmpHistoryCollection_1;
                            } else {
                                _tmpHistoryCollection = new ArrayList<CouponAvailableEntity>();
                            }
                            final ArrayList<CouponLatestExpiredEntity> _tmpHistoryCollection_2;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<CouponLatestExpiredEntity> _tmpHistoryCollection_3 = _collectionCouponLatestExpired.get(_tmpKey_4);
                            if (_tmpHistoryCollection_3 != null) {
                                _tmpHistoryCollection_2 = _tmpHistoryCollection_3;
                            } else {
                                _tmpHistoryCollection_2 = new ArrayList<CouponLatestExpiredEntity>();
                            }
                            final ArrayList<CouponUsingEntity> _tmpHistoryCollection_4;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            // The using-table list is resolved the same way as the other two.
                            final ArrayList<CouponUsingEntity> _tmpHistoryCollection_5 = _collectionCouponUsing.get(_tmpKey_5);
                            if (_tmpHistoryCollection_5 != null) {
                                _tmpHistoryCollection_4 = _tmpHistoryCollection_5;
                            } else {
                                _tmpHistoryCollection_4 = new ArrayList<CouponUsingEntity>();
                            }
                            // Arguments go in the order base, available list, latest-expired list,
                            // using list.
                            _result = new CouponBaseWithHistory(_tmpBase,_tmpHistoryCollection,_tmpHistoryCollection_2,_tmpHistoryCollection_4);
                        } else {
                            _result = null;
                        }
                        // Marks success before returning so that endTransaction commits. Reaching
                        // endTransaction without this call ends the transaction as failed.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The statement is released here because this path runs the query only
                        // once.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    // Runs even when a query or converter throws, so the transaction is always
                    // ended.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of the same CouponBaseWithHistory (or null) that fetchAll produces,
     * recomputed whenever the listed tables change.
     */
    @Override
    public Flow observeAll() {
        final String sql = "SELECT * FROM coupon_base_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // All four tables are listed, so a write to any child table, not only the base table,
        // invalidates the query and re-runs the callable. The true flag again marks the callable
        // as transactional.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"coupon_available_table","coupon_latest_expired_table","coupon_using_table","coupon_base_table"}, new Callable<CouponBaseWithHistory>() {
            @Override
            public CouponBaseWithHistory call() throws Exception {
                // Each re-run gets its own transaction, as in fetchAll, so each emitted value
                // comes from one consistent read.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        // New maps are built on every run, so lists from an earlier emission are
                        // never reused or appended to.
                        final LongSparseArray<ArrayList<CouponAvailableEntity>> _collectionCouponAvailable = new LongSparseArray<ArrayList<CouponAvailableEntity>>();
                        final LongSparseArray<ArrayList<CouponLatestExpiredEntity>> _collectionCouponLatestExpired = new LongSparseArray<ArrayList<CouponLatestExpiredEntity>>();
                        final LongSparseArray<ArrayList<CouponUsingEntity>> _collectionCouponUsing = new LongSparseArray<ArrayList<CouponUsingEntity>>();
                        // The same key-seeding pass as in fetchAll.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<CouponAvailableEntity> _tmpRelation = _collectionCouponAvailable.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<CouponAvailableEntity>();
                                _collectionCouponAvailable.put(_tmpKey, _tmpRelation);
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<CouponLatestExpiredEntity> _tmpRelation_1 = _collectionCouponLatestExpired.get(_tmpKey_1);
                            if (_tmpRelation_1 == null) {
                                _tmpRelation_1 = new ArrayList<CouponLatestExpiredEntity>();
                                _collectionCouponLatestExpired.put(_tmpKey_1, _tmpRelation_1);
                            }
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<CouponUsingEntity> _tmpRelation_2 = _collectionCouponUsing.get(_tmpKey_2);
                            if (_tmpRelation_2 == null) {
                                _tmpRelation_2 = new ArrayList<CouponUsingEntity>();
                                _collectionCouponUsing.put(_tmpKey_2, _tmpRelation_2);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Child rows are loaded only after every key is known, so each child table
                        // is queried once per run, or once per chunk of keys.
                        __fetchRelationshipcouponAvailableTableAsappUserappDomainModelCouponAvailable(_collectionCouponAvailable);
                        __fetchRelationshipcouponLatestExpiredTableAsappUserappDomainModelCouponLatestExpiredEntity(_collectionCouponLatestExpired);
                        __fetchRelationshipcouponUsingTableAsappUserappDomainModelCouponUsingEntity(_collectionCouponUsing);
                        final CouponBaseWithHistory _result;
                        // An empty base result makes this run return null.
                        if (_cursor.moveToFirst()) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final CouponBase _tmpBase;
                            _tmpBase = new CouponBase(_tmpId);
                            final ArrayList<CouponAvailableEntity> _tmpHistoryCollection;
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<CouponAvailableEntity> _tmpHistoryCollection_1 = _collectionCouponAvailable.get(_tmpKey_3);
                            if (_tmpHistoryCollection_1 != null) {
                                _tmpHistoryCollection = _tmpHistoryCollection_1;
                            } else {
                                _tmpHistoryCollection = new ArrayList<CouponAvailableEntity>();
                            }
                            final ArrayList<CouponLatestExpiredEntity> _tmpHistoryCollection_2;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<CouponLatestExpiredEntity> _tmpHistoryCollection_3 = _collectionCouponLatestExpired.get(_tmpKey_4);
                            if (_tmpHistoryCollection_3 != null) {
                                _tmpHistoryCollection_2 = _tmpHistoryCollection_3;
                            } else {
                                _tmpHistoryCollection_2 = new ArrayList<CouponLatestExpiredEntity>();
                            }
                            final ArrayList<CouponUsingEntity> _tmpHistoryCollection_4;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<CouponUsingEntity> _tmpHistoryCollection_5 = _collectionCouponUsing.get(_tmpKey_5);
                            if (_tmpHistoryCollection_5 != null) {
                                _tmpHistoryCollection_4 = _tmpHistoryCollection_5;
                            } else {
                                _tmpHistoryCollection_4 = new ArrayList<CouponUsingEntity>();
                            }
                            _result = new CouponBaseWithHistory(_tmpBase,_tmpHistoryCollection,_tmpHistoryCollection_2,_tmpHistoryCollection_4);
                        } else {
                            _result = null;
                        }
                        // Commits the read transaction, as in fetchAll.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Unlike fetchAll, the statement is not released here, because every
                        // re-run of this callable reuses the same statement.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the shared statement only when the callable object itself is finalized,
            // once nothing references it any more.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills each list in _map with the coupon_available_table rows whose related_id equals that
     * list's key. It returns nothing and works only by mutating the lists already stored in the
     * map.
     */
    public final void __fetchRelationshipcouponAvailableTableAsappUserappDomainModelCouponAvailable(
            final LongSparseArray<ArrayList<CouponAvailableEntity>> _map) {
        // No keys means no lists to fill, so no query is run.
        if (_map.isEmpty()) {
            return;
        }
        // Example: if the limit is 999 and _map holds 2100 keys, the loop below makes recursive
        // calls with 999, 999 and then 102 keys. Each of those calls is small enough to take the
        // direct query path.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks so the IN clause stays within the bind parameter limit
            LongSparseArray<ArrayList<CouponAvailableEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CouponAvailableEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _index = 0;
            int _tmpIndex = 0;
            while (_index < _limit) {
                // The chunk map holds the same list objects as _map, so rows added during a chunk
                // call appear in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_index), _map.valueAt(_index));
                _index++;
                _tmpIndex++;
                // A full chunk is flushed and replaced by a new map, so the following keys start a
                // fresh batch.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipcouponAvailableTableAsappUserappDomainModelCouponAvailable(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CouponAvailableEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk; with 2100 keys and a limit of 999 this is the
            // 102-key batch. If the key count divides evenly, nothing is left to send.
            if (_tmpIndex > 0) {
                __fetchRelationshipcouponAvailableTableAsappUserappDomainModelCouponAvailable(_tmpInnerMap);
            }
            // Returning here keeps the oversized map itself from being bound into a single query.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The fixed indexes 0 to 11 below depend on the column order of this SELECT. Reordering or
        // adding a column means updating both together.
        _stringBuilder.append("SELECT `history_id`,`related_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en` FROM `coupon_available_table` WHERE `related_id` IN (");
        final int _inputSize = _map.size();
        // Appends one ? per key, comma separated, so the IN list has exactly _inputSize
        // placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Every bind argument is a key; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1.
        int _argIndex = 1;
        // Keys are bound in the map's key order, one per placeholder.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // When called from fetchAll or observeAll, this query runs inside their open transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Looks the key column up by name. If it is missing (-1), the method returns and every
            // list stays as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions are fixed by the SELECT list above rather than looked up by name.
            final int _cursorIndexOfHistoryId = 0;
            final int _cursorIndexOfRelatedId = 1;
            final int _cursorIndexOfDiscountType = 2;
            final int _cursorIndexOfExpireDateTimeString = 3;
            final int _cursorIndexOfIsNearExpireDateTime = 4;
            final int _cursorIndexOfUseStatus = 5;
            final int _cursorIndexOfOrderNo = 6;
            final int _cursorIndexOfFareDiscountPrice = 7;
            final int _cursorIndexOfTitleJa = 8;
            final int _cursorIndexOfTitleEn = 9;
            final int _cursorIndexOfDescriptionJa = 10;
            final int _cursorIndexOfDescriptionEn = 11;
            // One child entity per cursor row. A key can receive many rows, which are appended in
            // cursor order.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose related_id is not one of the requested keys find no list and are
                // skipped.
                final ArrayList<CouponAvailableEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpHistoryId;
                    _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
                    final int _tmpRelatedId;
                    // related_id is stored on the entity as an int, although it was matched above
                    // as a long map key.
                    _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                    final String _tmp;
                    // A NULL discount_type reaches the converter as a Java null rather than being
                    // skipped, so the converter decides what null becomes.
                    if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfDiscountType);
                    }
                    final CouponDiscountType _tmpDiscountType;
                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfExpireDateTimeString)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfExpireDateTimeString);
                    }
                    final CouponExpireDateTimeString _tmpExpireDateTime;
                    _tmpExpireDateTime = getCouponExpireDateTimeStringConverter().parse(_tmp_1);
                    final boolean _tmpIsNearExpireDateTime;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsNearExpireDateTime);
                    // The flag is stored as an integer: any nonzero value, e.g. 1, reads as true,
                    // and 0 reads as false.
                    _tmpIsNearExpireDateTime = _tmp_2 != 0;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfUseStatus)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfUseStatus);
                    }
                    final CouponUseStatus _tmpUseStatus;
                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_3);
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfOrderNo);
                    }
                    final OrderNo _tmpOrderNo;
                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_4);
                    // Read as an Integer so that a NULL price stays null instead of becoming 0
                    // before the converter sees it.
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfFareDiscountPrice)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfFareDiscountPrice);
                    }
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_5);
                    final String _tmpTitleJa;
                    // Title and description columns are passed through as plain strings, null when
                    // the column is NULL.
                    if (_cursor.isNull(_cursorIndexOfTitleJa)) {
                        _tmpTitleJa = null;
                    } else {
                        _tmpTitleJa = _cursor.getString(_cursorIndexOfTitleJa);
                    }
                    final String _tmpTitleEn;
                    if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                        _tmpTitleEn = null;
                    } else {
                        _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
                    }
                    final String _tmpDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfDescriptionJa)) {
                        _tmpDescriptionJa = null;
                    } else {
                        _tmpDescriptionJa = _cursor.getString(_cursorIndexOfDescriptionJa);
                    }
                    final String _tmpDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                        _tmpDescriptionEn = null;
                    } else {
                        _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                    }
                    // Constructor arguments follow the column order of the SELECT.
                    _tmpRelation.add(new CouponAvailableEntity(_tmpHistoryId,_tmpRelatedId,_tmpDiscountType,_tmpExpireDateTime,_tmpIsNearExpireDateTime,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpTitleJa,_tmpTitleEn,_tmpDescriptionJa,_tmpDescriptionEn));
                }
            }
        } finally {
            // The cursor is closed even if a converter throws while mapping a row.
            _cursor.close();
        }
    }

    /**
     * The same steps as the available-table helper, but it reads coupon_latest_expired_table and
     * adds CouponLatestExpiredEntity objects to the lists in _map.
     */
    public final void __fetchRelationshipcouponLatestExpiredTableAsappUserappDomainModelCouponLatestExpiredEntity(
            final LongSparseArray<ArrayList<CouponLatestExpiredEntity>> _map) {
        // An empty map leaves nothing to fill, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Splits an oversized key set and recurses on each chunk; the chunks share the caller's
        // list objects.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks so the IN clause stays within the bind parameter limit
            LongSparseArray<ArrayList<CouponLatestExpiredEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CouponLatestExpiredEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _index = 0;
            int _tmpIndex = 0;
            while (_index < _limit) {
                _tmpInnerMap.put(_map.keyAt(_index), _map.valueAt(_index));
                _index++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipcouponLatestExpiredTableAsappUserappDomainModelCouponLatestExpiredEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CouponLatestExpiredEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the remaining partial chunk, if there is one.
            if (_tmpIndex > 0) {
                __fetchRelationshipcouponLatestExpiredTableAsappUserappDomainModelCouponLatestExpiredEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same twelve columns as the available table, so the fixed indexes below match this
        // SELECT too.
        _stringBuilder.append("SELECT `history_id`,`related_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en` FROM `coupon_latest_expired_table` WHERE `related_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // One bind argument per key.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_id");
            // Without a related_id column no row can be matched, so the lists stay empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfHistoryId = 0;
            final int _cursorIndexOfRelatedId = 1;
            final int _cursorIndexOfDiscountType = 2;
            final int _cursorIndexOfExpireDateTimeString = 3;
            final int _cursorIndexOfIsNearExpireDateTime = 4;
            final int _cursorIndexOfUseStatus = 5;
            final int _cursorIndexOfOrderNo = 6;
            final int _cursorIndexOfFareDiscountPrice = 7;
            final int _cursorIndexOfTitleJa = 8;
            final int _cursorIndexOfTitleEn = 9;
            final int _cursorIndexOfDescriptionJa = 10;
            final int _cursorIndexOfDescriptionEn = 11;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows for keys that were not requested are ignored.
                final ArrayList<CouponLatestExpiredEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpHistoryId;
                    _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
                    final int _tmpRelatedId;
                    _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfDiscountType);
                    }
                    final CouponDiscountType _tmpDiscountType;
                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfExpireDateTimeString)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfExpireDateTimeString);
                    }
                    final CouponExpireDateTimeString _tmpExpireDateTime;
                    _tmpExpireDateTime = getCouponExpireDateTimeStringConverter().parse(_tmp_1);
                    final boolean _tmpIsNearExpireDateTime;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsNearExpireDateTime);
                    // A nonzero stored integer means true.
                    _tmpIsNearExpireDateTime = _tmp_2 != 0;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfUseStatus)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfUseStatus);
                    }
                    final CouponUseStatus _tmpUseStatus;
                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_3);
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfOrderNo);
                    }
                    final OrderNo _tmpOrderNo;
                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_4);
                    // A nullable Integer keeps NULL distinct from 0 for the converter.
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfFareDiscountPrice)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfFareDiscountPrice);
                    }
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_5);
                    final String _tmpTitleJa;
                    if (_cursor.isNull(_cursorIndexOfTitleJa)) {
                        _tmpTitleJa = null;
                    } else {
                        _tmpTitleJa = _cursor.getString(_cursorIndexOfTitleJa);
                    }
                    final String _tmpTitleEn;
                    if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                        _tmpTitleEn = null;
                    } else {
                        _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
                    }
                    final String _tmpDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfDescriptionJa)) {
                        _tmpDescriptionJa = null;
                    } else {
                        _tmpDescriptionJa = _cursor.getString(_cursorIndexOfDescriptionJa);
                    }
                    final String _tmpDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                        _tmpDescriptionEn = null;
                    } else {
                        _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                    }
                    // Appends to the list shared with the caller, so the assembled result sees it
                    // without any copy.
                    _tmpRelation.add(new CouponLatestExpiredEntity(_tmpHistoryId,_tmpRelatedId,_tmpDiscountType,_tmpExpireDateTime,_tmpIsNearExpireDateTime,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpTitleJa,_tmpTitleEn,_tmpDescriptionJa,_tmpDescriptionEn));
                }
            }
        } finally {
            // Closed on every exit, including the early return and exceptions.
            _cursor.close();
        }
    }

    /**
     * Fills the lists in _map from coupon_using_table with CouponUsingEntity rows, using the same
     * empty check, chunking and IN-query steps as the other two helpers.
     */
    public final void __fetchRelationshipcouponUsingTableAsappUserappDomainModelCouponUsingEntity(
            final LongSparseArray<ArrayList<CouponUsingEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Key sets over the limit are handled by recursive calls on chunks of at most the limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks so the IN clause stays within the bind parameter limit
            LongSparseArray<ArrayList<CouponUsingEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CouponUsingEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _index = 0;
            int _tmpIndex = 0;
            while (_index < _limit) {
                _tmpInnerMap.put(_map.keyAt(_index), _map.valueAt(_index));
                _index++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipcouponUsingTableAsappUserappDomainModelCouponUsingEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CouponUsingEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipcouponUsingTableAsappUserappDomainModelCouponUsingEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // A twelve-column SELECT whose order the fixed indexes below depend on.
        _stringBuilder.append("SELECT `history_id`,`related_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en` FROM `coupon_using_table` WHERE `related_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the key column is missing, return with the lists untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfHistoryId = 0;
            final int _cursorIndexOfRelatedId = 1;
            final int _cursorIndexOfDiscountType = 2;
            final int _cursorIndexOfExpireDateTimeString = 3;
            final int _cursorIndexOfIsNearExpireDateTime = 4;
            final int _cursorIndexOfUseStatus = 5;
            final int _cursorIndexOfOrderNo = 6;
            final int _cursorIndexOfFareDiscountPrice = 7;
            final int _cursorIndexOfTitleJa = 8;
            final int _cursorIndexOfTitleEn = 9;
            final int _cursorIndexOfDescriptionJa = 10;
            final int _cursorIndexOfDescriptionEn = 11;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key has no list in _map are skipped.
                final ArrayList<CouponUsingEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpHistoryId;
                    _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
                    final int _tmpRelatedId;
                    _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfDiscountType);
                    }
                    final CouponDiscountType _tmpDiscountType;
                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfExpireDateTimeString)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfExpireDateTimeString);
                    }
                    final CouponExpireDateTimeString _tmpExpireDateTime;
                    _tmpExpireDateTime = getCouponExpireDateTimeStringConverter().parse(_tmp_1);
                    final boolean _tmpIsNearExpireDateTime;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsNearExpireDateTime);
                    // A stored 0 reads as false, and any other integer reads as true.
                    _tmpIsNearExpireDateTime = _tmp_2 != 0;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfUseStatus)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfUseStatus);
                    }
                    final CouponUseStatus _tmpUseStatus;
                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_3);
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfOrderNo);
                    }
                    final OrderNo _tmpOrderNo;
                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_4);
                    final Integer _tmp_5;
                    // A NULL price stays null instead of becoming 0.
                    if (_cursor.isNull(_cursorIndexOfFareDiscountPrice)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfFareDiscountPrice);
                    }
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_5);
                    final String _tmpTitleJa;
                    if (_cursor.isNull(_cursorIndexOfTitleJa)) {
                        _tmpTitleJa = null;
                    } else {
                        _tmpTitleJa = _cursor.getString(_cursorIndexOfTitleJa);
                    }
                    final String _tmpTitleEn;
                    if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                        _tmpTitleEn = null;
                    } else {
                        _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
                    }
                    final String _tmpDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfDescriptionJa)) {
                        _tmpDescriptionJa = null;
                    } else {
                        _tmpDescriptionJa = _cursor.getString(_cursorIndexOfDescriptionJa);
                    }
                    final String _tmpDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                        _tmpDescriptionEn = null;
                    } else {
                        _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                    }
                    // Adds the row to the key's shared list; the caller reads it back from its own
                    // map.
                    _tmpRelation.add(new CouponUsingEntity(_tmpHistoryId,_tmpRelatedId,_tmpDiscountType,_tmpExpireDateTime,_tmpIsNearExpireDateTime,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpTitleJa,_tmpTitleEn,_tmpDescriptionJa,_tmpDescriptionEn));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the five converter classes that the getters look up, as a fixed-size list.
     */
    public static List<Class<?>> getEntityClasses() {
        return Arrays.asList(CouponDiscountTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CouponFareDiscountPriceConverter.class);
    }
}
