/*
 * Generates a DES key and stores it as Base64 text of the Java-serialized SecretKey object, then
 * uses that text to encrypt and decrypt strings. Both encrypt and decrypt deserialize the key text
 * back into a SecretKey before starting a Cipher, so the key must be in the form getKey produces.
 * Ciphertext travels as Base64 and plaintext as UTF-8 bytes. Every Exception is rethrown as
 * CryptoException carrying only the cause's toString text.
 */
package com.i2.explore.srmsecure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * DES crypto functions. A key is the Base64 text of a serialized
 * DES <code>SecretKey</code>.
 */

public class CryptoGraph
{
  // Key and cipher algorithm
  private static final String ALGORITHM = "DES";

  /**
   * A utility class should not be instantiated.
   */
  private CryptoGraph()
  {
  }

  public static String getKey()
    throws CryptoException
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(KeyGenerator.getInstance(ALGORITHM).generateKey());
      // Closing flushes the object stream, so the buffer holds the whole serialized key before
      // toByteArray reads it.
      out.close();

      return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
    catch (Exception e)
    {
      throw new CryptoException(e.toString());
    }
  }

  public static String encrypt(String data, String key)
    throws CryptoException
  {
    try
    {
      Cipher cipher = Cipher.getInstance(ALGORITHM);
      // If the deserialized object is not a SecretKey, the cast throws, and the catch below turns
      // that into a CryptoException.
      cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) new ObjectInputStream(
        new ByteArrayInputStream(Base64.getDecoder().decode(key))).readObject());

      // UTF-8 is fixed so non-ASCII text comes back the same whatever the platform charset.
      return Base64.getEncoder().encodeToString(
        cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }
    catch (Exception e)
    {
      throw new CryptoException(e.toString());
    }
  }

  public static String decrypt(String data, String key)
    throws CryptoException
  {
    try
    {
      Cipher cipher = Cipher.getInstance(ALGORITHM);
      cipher.init(Cipher.DECRYPT_MODE, (SecretKey) new ObjectInputStream(
        new ByteArrayInputStream(Base64.getDecoder().decode(key))).readObject());

      // Data that is not valid Base64 makes decode throw, which also ends as a CryptoException.
      return new String(cipher.doFinal(Base64.getDecoder().decode(data)),
        StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      throw new CryptoException(e.toString());
    }
  }

}

// End of file
