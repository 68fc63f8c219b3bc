/*
 * Persists a user profile in user_table and maps it to and from UserEntity. Writes bind eleven
 * columns through an INSERT OR REPLACE adapter, using two converters fetched lazily from the
 * database: one turns the user id into a long and the other turns the gender into a nullable
 * string. Reads select only the row with id 0 and rebuild the entity with the reverse conversions.
 * getUser reads once as a suspend call, and observeUser returns a Flow that re-reads whenever
 * user_table changes. Both readers map the cursor with the same code.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.GenderConverter;
import app.converter.UserIdConverter;
import app.entity.UserEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.model.datastore.local.config.Gender;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    /**
     * Both converters are null until their getters first run; read them through getUserIdConverter
     * and getGenderConverter or the static accessors so the lookup happens.
     */
    public UserIdConverter userIdConverter;
    public GenderConverter genderConverter;
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertUser call.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // Eleven placeholders: bindEntity must bind indexes 1 to 11 in exactly this column
                // order, and adding a column means extending the list, the VALUES and the bindings
                // together. OR REPLACE makes a save that collides on a unique column overwrite the
                // stored row.
                return "INSERT OR REPLACE INTO `user_table` (`id`,`user_id`,`name`,`gender`,`birthday`,`phone_country_code`,`phone_number`,`is_phone_number_verified`,`email`,`is_email_verified`,`is_premium`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                bindEntity(statement, value);
            }

            public void bindEntity(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.getId());
                // The user id always goes through the converter and is bound as a long, with no
                // NULL branch unlike the string columns.
                statement.bindLong(2, UserDaoImpl.userIdConverterOf(UserDaoImpl.this).format(value.getUserId()));
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                // Gender is converted to a string first, and a null result is stored as SQL NULL.
                String format = UserDaoImpl.genderConverterOf(UserDaoImpl.this).format(value.getGender());
                if (format == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, format);
                }
                // Each nullable string column follows the same pattern: SQL NULL when absent,
                // otherwise the text.
                if (value.getBirthday() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBirthday());
                }
                if (value.getPhoneCountryCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPhoneCountryCode());
                }
                if (value.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPhoneNumber());
                }
                // Booleans at indexes 8, 10 and 11 are stored as 1 or 0; both readers treat any
                // non-zero integer as true.
                statement.bindLong(8, value.isPhoneNumberVerified() ? 1L : 0L);
                if (value.getEmail() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getEmail());
                }
                statement.bindLong(10, value.isEmailVerified() ? 1L : 0L);
                statement.bindLong(11, value.isPremium() ? 1L : 0L);
            }
        };
    }

    public static RoomDatabase getDatabase(UserDaoImpl userDaoImpl) {
        return userDaoImpl.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(UserDaoImpl userDaoImpl) {
        return userDaoImpl.insertionAdapter;
    }

    /**
     * Routes through getGenderConverter so the adapter and both readers share one lazily fetched
     * instance.
     */
    public static GenderConverter genderConverterOf(UserDaoImpl userDaoImpl) {
        return userDaoImpl.getGenderConverter();
    }

    public static UserIdConverter userIdConverterOf(UserDaoImpl userDaoImpl) {
        return userDaoImpl.getUserIdConverter();
    }

    /**
     * Lists the type converter classes this DAO looks up from the database.
     */
    public static List<Class<?>> getConverterClasses() {
        return Arrays.asList(UserIdConverter.class, GenderConverter.class);
    }

    @Override
    public Object getUser(Continuation<? super UserEntity> continuation) {
        // The id is fixed at 0 in the SQL, so a user saved under any other id is written but never
        // returned by either reader.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_table WHERE id = 0", 0);
        final RoomDatabase db = this.database;
        // false keeps the read outside a transaction; the cancellation signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new Callable<UserEntity>() {
            @Override
            public UserEntity call() {
                boolean phoneNumberVerified;
                boolean emailVerified;
                boolean premium;
                UserEntity userEntity = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Every column is resolved by name before the row is read; a renamed or
                    // missing column throws instead of shifting values into the wrong fields.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int birthdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
                    int phoneCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_country_code");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int phoneNumberVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_phone_number_verified");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int emailVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_email_verified");
                    int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
                    // With no row, userEntity stays null and the caller receives null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        // user_id is read as a long and handed to the converter without a NULL
                        // check, mirroring the unconditional bindLong on write.
                        long rawUserId = cursor.getLong(userIdIndex);
                        UserId userId = UserDaoImpl.userIdConverterOf(UserDaoImpl.this).parse(rawUserId);
                        // email starts null and is set only when its column is non-NULL, which
                        // gives the same result as the conditional reads used for the other
                        // strings.
                        String email = null;
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String rawGender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        // A NULL gender column reaches the converter as null, so the converter
                        // decides what a missing gender becomes.
                        Gender gender = UserDaoImpl.genderConverterOf(UserDaoImpl.this).parse(rawGender);
                        String birthday = cursor.isNull(birthdayIndex) ? null : cursor.getString(birthdayIndex);
                        String phoneCountryCode = cursor.isNull(phoneCountryCodeIndex) ? null : cursor.getString(phoneCountryCodeIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        // Any non-zero value is true: a stored 1 reads as true and a stored 0 as
                        // false.
                        if (cursor.getInt(phoneNumberVerifiedIndex) != 0) {
                            phoneNumberVerified = true;
                        } else {
                            phoneNumberVerified = false;
                        }
                        if (!cursor.isNull(emailIndex)) {
                            email = cursor.getString(emailIndex);
                        }
                        if (cursor.getInt(emailVerifiedIndex) != 0) {
                            emailVerified = true;
                        } else {
                            emailVerified = false;
                        }
                        if (cursor.getInt(premiumIndex) != 0) {
                            premium = true;
                        } else {
                            premium = false;
                        }
                        // The arguments follow the insert's column order, from id through
                        // is_premium.
                        userEntity = new UserEntity(id, userId, name, gender, birthday, phoneCountryCode, phoneNumber, phoneNumberVerified, email, emailVerified, premium);
                    }
                    return userEntity;
                } finally {
                    // The query was acquired for this one read, so it is released together with
                    // the cursor even if mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<UserEntity> observeUser() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_table WHERE id = 0", 0);
        // Watches user_table: each write to it through Room reruns call and emits the user again,
        // or null when the row with id 0 is absent. The first emission happens on collection.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"user_table"}, new Callable<UserEntity>() {
            // The query stays acquired for the flow's lifetime and is released with this callable.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public UserEntity call() {
                boolean phoneNumberVerified;
                boolean emailVerified;
                boolean premium;
                UserEntity userEntity = null;
                // The same query object is reused on every rerun, so only the cursor is closed in
                // this method.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int birthdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
                    int phoneCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_country_code");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int phoneNumberVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_phone_number_verified");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int emailVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_email_verified");
                    int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
                    // Same mapping as getUser; a change to a column or its conversion must be made
                    // in both readers and in bindEntity.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        long rawUserId = cursor.getLong(userIdIndex);
                        UserId userId = UserDaoImpl.userIdConverterOf(UserDaoImpl.this).parse(rawUserId);
                        String email = null;
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String rawGender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        Gender gender = UserDaoImpl.genderConverterOf(UserDaoImpl.this).parse(rawGender);
                        String birthday = cursor.isNull(birthdayIndex) ? null : cursor.getString(birthdayIndex);
                        String phoneCountryCode = cursor.isNull(phoneCountryCodeIndex) ? null : cursor.getString(phoneCountryCodeIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        if (cursor.getInt(phoneNumberVerifiedIndex) != 0) {
                            phoneNumberVerified = true;
                        } else {
                            phoneNumberVerified = false;
                        }
                        if (!cursor.isNull(emailIndex)) {
                            email = cursor.getString(emailIndex);
                        }
                        if (cursor.getInt(emailVerifiedIndex) != 0) {
                            emailVerified = true;
                        } else {
                            emailVerified = false;
                        }
                        if (cursor.getInt(premiumIndex) != 0) {
                            premium = true;
                        } else {
                            premium = false;
                        }
                        userEntity = new UserEntity(id, userId, name, gender, birthday, phoneCountryCode, phoneNumber, phoneNumberVerified, email, emailVerified, premium);
                    }
                    return userEntity;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertUser(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // true dispatches the write onto the database's transaction executor, and the caller
        // resumes when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back before the exception reaches the caller.
                    UserDaoImpl.this.insertionAdapter.insert(userEntity);
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fetches the GenderConverter registered with the database on first use and caches it;
     * synchronized so that racing first calls see one cached instance.
     */
    public final synchronized GenderConverter getGenderConverter() {
        if (this.genderConverter == null) {
            this.genderConverter = this.database.getTypeConverter(GenderConverter.class);
        }
        return this.genderConverter;
    }

    /**
     * Fetches the UserIdConverter registered with the database on first use and caches it, guarded
     * by the same object lock as getGenderConverter.
     */
    public final synchronized UserIdConverter getUserIdConverter() {
        if (this.userIdConverter == null) {
            this.userIdConverter = this.database.getTypeConverter(UserIdConverter.class);
        }
        return this.userIdConverter;
    }
}
