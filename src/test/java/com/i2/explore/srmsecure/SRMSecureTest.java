/*
 * Tests SRMSecure through its public methods and its main command. The covered cases are a round
 * trip with a fixed key, a key printed by genkey, usage text when the key is missing, and refusal
 * of a wrong key or corrupt ciphertext.
 */
package com.i2.explore.srmsecure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/**
 * Tests the jobs of SRMSecure.
 */

public class SRMSecureTest
{
  // XJS key, as held in SRMSecure
  private static final String XJS_KEY =
    "rO0ABXNyAB5jb20uc3VuLmNyeXB0by5wcm92aWRlci5ERVNLZXlrNJw12hVomAIAAVsAA2tleXQAAltCeHB1cgACW0Ks8xf4BghU4AIAAHhwAAAACCqbvK5i1TIT";

  @Test
  public void encryptThenDecryptGivesTextBack() throws Exception
  {
    String encrypted = SRMSecure.encrypt("pässword", XJS_KEY);

    // Encrypted text must carry the "{1xjs}" prefix.
    assertTrue(encrypted.startsWith("{1xjs}"));
    // The non-ASCII letter checks that UTF-8 text survives the round trip.
    assertEquals("pässword", SRMSecure.decrypt(encrypted, XJS_KEY));
  }

  // Runs main and returns what it printed
  private static String run(String... args) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Output is captured as UTF-8 so the test can read it back in the same charset. The finally
    // block restores the real stdout even if main throws.
    System.setOut(new PrintStream(bytes, true, "UTF-8"));
    try
    {
      SRMSecure.main(args);
    }
    finally
    {
      System.setOut(stdout);
    }
    return bytes.toString("UTF-8").trim();
  }

  @Test
  public void genkeyPrintsAWorkingKey() throws Exception
  {
    // Strips the printed label, then uses the rest directly with CryptoGraph to prove it is a
    // working serialized key.
    String key = run("genkey").substring("generatedKey = ".length());

    assertEquals("text", CryptoGraph.decrypt(CryptoGraph.encrypt("text", key), key));
  }

  @Test
  public void dataWithoutKeyPrintsUsage() throws Exception
  {
    assertTrue(run("encrypt", "text").startsWith("USAGE"));
  }

  @Test
  public void unknownKeyIsRefused() throws Exception
  {
    try
    {
      SRMSecure.encrypt("text", "not a key");
      fail();
    }
    catch (SRMSecureException e)
    {
      assertEquals("Authorization Failure", e.getMessage());
    }
  }

  @Test(expected = SRMSecureException.class)
  public void corruptTextFails() throws Exception
  {
    // The prefix is present, but the body contains '!', which is not a Base64 character, so the
    // call must fail with SRMSecureException.
    SRMSecure.decrypt("{1xjs}corrupt!", XJS_KEY);
  }

}

// End of file
