/*
 * Each encrypt call makes a fresh cipher, so the provider picks a new random IV. The stored layout
 * is IV, then cipher text with its 128-bit tag, all Base64 without line breaks, and decrypt splits
 * that same layout. The key is chosen on first use, from the key store if possible and otherwise
 * from preferences. Because the class is a singleton, that choice holds for the process.
 */
package com.stepstone.base.core.common.cryptography

import android.app.Application
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import toothpick.InjectConstructor
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Singleton

/**
 * Encrypts session secrets (password, tokens) for storage: AES-GCM, the random IV stored in front
 * of the cipher text, all Base64. The key lives in the Android key store; where the device has
 * none, a key made once is kept in the app's private preferences.
 */
@Singleton
@InjectConstructor
class SCSessionDataEncryptor(private val application: Application) {

    /**
     * The preferences key is used only when loadKeyStoreKey returns null after one of its caught
     * exceptions.
     */
    private val key: SecretKey by lazy { loadKeyStoreKey() ?: loadPreferencesKey() }

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // After init, cipher.iv holds the IV the provider generated. A 5-byte value gives 12 + 5 +
        // 16 = 33 bytes, which become 44 Base64 characters.
        val encrypted = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /**
     * Nothing stored gives "", and so does a value that this key can't decrypt (e.g. restored
     * from another installation).
     */
    fun decrypt(value: String): String {
        if (value.isEmpty()) return ""
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first IV_BYTES bytes are the IV. Input shorter than that makes GCMParameterSpec
            // throw IllegalArgumentException, which gives "".
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
            // doFinal checks the tag, so a wrong key or altered bytes throws AEADBadTagException,
            // a GeneralSecurityException.
            String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            ""
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    private fun loadKeyStoreKey(): SecretKey? = try {
        // load(null) must run before the Android key store can return entries.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as SecretKey?) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply {
                // Runs only when no key exists under KEY_ALIAS. The new key is GCM without
                // padding, to match TRANSFORMATION.
                init(
                    KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
            }
            .generateKey()
    } catch (e: GeneralSecurityException) {
        // Null makes the lazy key fall back to loadPreferencesKey.
        null
    } catch (e: java.io.IOException) {
        null
    }

    private fun loadPreferencesKey(): SecretKey {
        val preferences = application.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)
        val stored = preferences.getString(KEY_ALIAS, null)
        // A stored key is rebuilt from its Base64 bytes, so the same key decrypts across launches.
        if (stored != null) return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        val generated = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        // apply writes to disk asynchronously; the returned key is usable at once.
        preferences.edit().putString(KEY_ALIAS, Base64.encodeToString(generated.encoded, Base64.NO_WRAP)).apply()
        return generated
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "session_data_key"
        const val KEY_PREFERENCES = "session_data_key_store"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * Must match the layout encrypt writes; changing it makes every stored value decrypt to
         * "".
         */
        const val IV_BYTES = 12
        const val TAG_BITS = 128
    }
}
