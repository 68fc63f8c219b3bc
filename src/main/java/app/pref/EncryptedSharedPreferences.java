/*
 * Stores string values in SharedPreferences under each enum key's name. Every write is encrypted
 * and every read decrypted through RsaKeyStoreManager. getString reads values, and putString makes
 * one-off writes that it applies immediately. Batched writes go through execute, which wraps the
 * platform editor in the nested Editor so that each putString inside the block is encrypted before
 * the single commit or apply. The boolean, int and long readers and writers throw
 * UnsupportedOperationException once the key has been checked for null.
 */
package app.pref;

import app.core.RsaKeyStoreManager;

import app.storage.TypedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type parameter is Enum, and key.name() becomes the SharedPreferences key, so renaming an
 * enum constant leaves its value stored under the old name.
 */
public final class EncryptedSharedPreferences implements TypedPreferences<Enum> {
    public final SharedPreferences preferences;
    public final RsaKeyStoreManager cipher;

    public EncryptedSharedPreferences(SharedPreferences sharedPreferences, RsaKeyStoreManager cipher) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        preferences = sharedPreferences;
        this.cipher = cipher;
    }

    public EncryptedSharedPreferences(Context context) {
        // Builds on the SharedPreferences returned by SharedPrefKt.shared(context) and the
        // RsaKeyStoreManager.INSTANCE singleton.
        this(SharedPrefKt.shared(context), RsaKeyStoreManager.INSTANCE);
    }

    /**
     * Runs the given block on an encrypting editor, then commits when requested or applies otherwise.
     */
    @Override
    public boolean execute(boolean commit, Function1 edit) {
        Intrinsics.checkNotNullParameter(edit, "edit");
        // Each call gets a fresh editor, and edits made by the block stay staged until the commit
        // or apply below.
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
        RsaKeyStoreManager cipher = this.cipher;
        Editor typedEditor = new Editor(editor, cipher);
        // The block receives the encrypting Editor rather than the raw one, so the values it
        // writes are encrypted; if the block throws, commit and apply are never reached and the
        // staged edits are not saved.
        edit.invoke(typedEditor);
        boolean result;
        if (commit) {
            result = typedEditor.commit();
        } else {
            // apply() writes asynchronously and reports nothing, so this path always returns true;
            // only commit() can return false.
            typedEditor.apply();
            result = true;
        }
        return result;
    }

    @Override
    public boolean getBoolean(Enum key, boolean z) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new UnsupportedOperationException("\"Boolean\" type value is not supported.");
    }

    @Override
    public int getInt(Enum key, int i) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new UnsupportedOperationException("\"Int\" type value is not supported.");
    }

    @Override
    public long getLong(Enum key, long l) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new UnsupportedOperationException("\"Long\" type value is not supported.");
    }

    @Override
    public String getString(Enum key, String defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        RsaKeyStoreManager cipher = this.cipher;
        // When the key is absent, SharedPreferences returns defValue, which is then passed to
        // decryptValue just like a stored ciphertext.
        String string = preferences.getString(key.name(), defValue);
        // This can only happen if the stored entry itself is null, because defValue has already
        // been checked to be non-null.
        if (string == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        Intrinsics.checkNotNullExpressionValue(string, "checkNotNull(sharedPrefe\u2026ring(key.name, defValue))");
        return cipher.decryptValue(string);
    }

    @Override
    public void putLong(Enum key, long l) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new UnsupportedOperationException("\"Long\" type value is not supported.");
    }

    @Override
    public void putString(Enum key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes through its own editor and applies at once, separately from any pending execute()
        // block.
        preferences.edit().putString(key.name(), cipher.encryptValue(value)).apply();
    }

    /**
     * Wraps one platform editor for a single execute() call. Its put and remove methods return
     * this so the block can chain them, and nothing reaches storage until execute calls apply or
     * commit.
     */
    public static final class Editor implements TypedPreferences.TypedEditor<Enum> {
        public final SharedPreferences.Editor editor;
        public final RsaKeyStoreManager cipher;

        public Editor(SharedPreferences.Editor delegate, RsaKeyStoreManager cipher) {
            Intrinsics.checkNotNullParameter(delegate, "delegate");
            Intrinsics.checkNotNullParameter(cipher, "cipher");
            editor = delegate;
            this.cipher = cipher;
        }

        @Override
        public Editor putBoolean(Enum key, boolean z) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw new UnsupportedOperationException("\"Boolean\" type value is not supported.");
        }

        @Override
        public Editor putInt(Enum key, int i) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw new UnsupportedOperationException("\"Int\" type value is not supported.");
        }

        @Override
        public Editor putLong(Enum key, long l) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw new UnsupportedOperationException("\"Long\" type value is not supported.");
        }

        @Override
        public Editor putString(Enum key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            // Encrypted with the same cipher that getString uses to decrypt.
            editor.putString(key.name(), cipher.encryptValue(value));
            return this;
        }

        @Override
        public Editor remove(Enum key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Removal needs no cipher, because the entry under the enum name is dropped whatever
            // its encrypted content.
            editor.remove(key.name());
            return this;
        }

        public void apply() {
            editor.apply();
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
