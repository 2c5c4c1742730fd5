/*
 * Runs one of several jobs, chosen by taskId, when the object is executed as a Runnable, with
 * target and argument cast to what that job expects. Ids 0 and 1 build a registration request. The
 * user string plus a timestamp is encrypted, gets a random letter inserted after character 30, and
 * is URL-encoded into a GET to the registration endpoint. Id 0 waits for the reply, AES-decrypts
 * it and stores its pieces, while id 1 hands the reply to a callback. Id 2 RSA-encrypts a code for
 * the phone-change endpoint and stores the parts of the RSA-decrypted reply. The remaining ids
 * forward work to helper objects, and ids 0 and 2 report their outcomes to the target's handler as
 * Message codes.
 */
package app.quiz;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Message;
import android.os.StrictMode;

import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.ReviewerLoginForm;
import com.welvodor.epstopikreading.Setting;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.singleton.KeyLoader;

/**
 * Fields are final and set once; a target or argument of the wrong type for the chosen id fails
 * with ClassCastException when run casts it, before any try block of that branch.
 */
public final class RegistrationTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public RegistrationTask(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Ids 6 and 9, and any id not listed, fall through to the default branch.
        switch (taskId) {
            case 0:
                submitRegistration();
                return;
            case 1: {
                String username = (String) argument;
                ReviewerLoginForm loginForm = (ReviewerLoginForm) target;
                Random random = ReviewerLoginForm.RANDOM;
                // getClass() throws NullPointerException here if target is null, so no work starts
                // for a missing form.
                loginForm.getClass();
                try {
                    // The token is the username, the literal TOKEN and the current epoch
                    // milliseconds, so requests made in different milliseconds encrypt different
                    // text.
                    String token = username + "TOKEN" + System.currentTimeMillis();
                    byte[][] tokenParts = new byte[][]{new byte[]{}, new byte[]{}, new byte[]{}};
                    String encToken = "";
                    try {
                        // If key assembly or encryption throws, encToken stays empty and
                        // substring(0, 30) below throws; the outer catch turns that into message
                        // 1.
                        byte[] secret = loginForm.concatBytes(tokenParts);
                        encToken = CodeParser.encryptWithKeyBytes(token, secret);
                    } catch (Exception ex) {
                    }
                    // The key parts are wiped after the encryption attempt, whether it succeeded
                    // or not.
                    Arrays.fill(tokenParts[0], (byte) 0);
                    Arrays.fill(tokenParts[1], (byte) 0);
                    Arrays.fill(tokenParts[2], (byte) 0);
                    String trimmed = encToken.substring(0, 30);
                    String rest = encToken.substring(30);
                    // a random lowercase letter is inserted after the 30th character
                    String transformed = trimmed + (char) (ReviewerLoginForm.RANDOM.nextInt(26) + 97) + rest;
                    Map<String, String> params = new HashMap<>();
                    params.put("values", URLEncoder.encode(transformed, "UTF-8"));
                    StringBuilder urlBuilder = new StringBuilder("https://api-v1.service.example/api/AppSeller/GetRegistration");
                    // The map holds one entry, so the loop yields a single ?values=... query on
                    // the endpoint.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        urlBuilder.append("?");
                        urlBuilder.append(entry.getKey());
                        urlBuilder.append("=");
                        urlBuilder.append(entry.getValue());
                    }
                    okhttp3.OkHttpClient callFactory = new okhttp3.OkHttpClient();
                    String apiKeyEncoded = URLEncoder.encode(String.valueOf(new char[]{}), "UTF-8");
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(new URL(urlBuilder.toString()));
                    requestBuilder.header("ApiKey", apiKeyEncoded);
                    okhttp3.Request request = requestBuilder.build();
                    okhttp3.Call call = callFactory.newCall(request);
                    LoginDecryptCallback callback = new LoginDecryptCallback(loginForm);
                    // enqueue returns at once; OkHttp runs the call on its own thread and
                    // LoginDecryptCallback receives the response, so this branch never waits for
                    // the reply.
                    call.enqueue(callback);
                } catch (Exception ex) {
                    // Any exception before the call is queued, including a token shorter than 30
                    // characters, reports what=1 with an empty message.
                    Message msg = loginForm.messageHandler.obtainMessage(1, "");
                    loginForm.messageHandler.sendMessage(msg);
                }
                return;
            }
            case 2:
                RegistrationTask.asyncSdkInit((Setting) this.target, (String) this.argument);
                return;
            case 3: {
                JobService job = (JobInfoSchedulerService) target;
                JobParameters input = (JobParameters) argument;
                int jobId = JobInfoSchedulerService.b;
                // Passing false tells JobScheduler the work is done and should not be rescheduled.
                job.jobFinished(input, false);
                return;
            }
            case 4: {
                e2.s_2 holder = (e2.s_2) target;
                q2.a_2 input = (q2.a_2) argument;
                // holder.b must still hold the static value e2.s_2.d; once it is set to input
                // below, a second run on the same holder throws.
                if (holder.b != e2.s_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                P0.h_2 transformCompleter;
                // The take-and-replace of a and b happens under the holder's lock, so other code
                // locking the holder sees both changes together.
                synchronized (holder) {
                    transformCompleter = holder.a;
                    holder.a = null;
                    holder.b = input;
                }
                // getClass() on the taken value throws NullPointerException when holder.a was
                // already null.
                transformCompleter.getClass();
                return;
            }
            case 5: {
                e2.r_2 listHolder = (e2.r_2) target;
                q2.a_2 result = (q2.a_2) argument;
                // Checking b and adding happen under one lock. While b is null the raw result is
                // kept in a; once b exists, result.get() is added to b instead.
                synchronized (listHolder){
                    if (listHolder.b == null) {
                        listHolder.a.add(result);
                    } else {
                        listHolder.b.add(result.get());
                    }
                }
                return;
            }
            case 7: {
                f2.a_2 config = (f2.a_2) this.target;
                Runnable transform = (Runnable) this.argument;
                // Priority and StrictMode policy are applied to the current thread before
                // transform runs, so the runnable executes under config's settings. A null policy
                // leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(config.c);
                StrictMode.ThreadPolicy strict = config.d;
                if (strict != null) {
                    StrictMode.setThreadPolicy(strict);
                }
                transform.run();
                return;
            }
            case 8: {
                Callable callable = (Callable) this.target;
                U0.i_2 completer = (U0.i_2) this.argument;
                try {
                    Object value = callable.call();
                    f2.g_2 future = (f2.g_2) completer.c;
                    int ignored = f2.g_2.k;
                    future.getClass();
                    // A null result is replaced by p.g_2.i before being passed on; p.g_2.d runs
                    // only when p.g_2.h.d returns true for this future.
                    Object resolved = value == null ? p.g_2.i : value;
                    if (p.g_2.h.d(future, null, resolved)) {
                        p.g_2.d(future);
                    }
                } catch (Exception e) {
                    // Exceptions from call() go to completer.o and skip the future path above.
                    completer.o(e);
                }
                return;
            }
            case 10: {
                w2.n_2 task = (w2.n_2) this.target;
                TaskCompletionSource<Object> listHolder = (TaskCompletionSource<Object>) this.argument;
                task.getClass();
                try {
                    // The value of task.a() completes the TaskCompletionSource, and any Exception
                    // it throws fails it instead, so the source's task ends either way.
                    Object src = task.a();
                    listHolder.setResult(src);
                } catch (Exception e) {
                    listHolder.setException(e);
                }
                return;
            }
            default: {
                j3.a_2 outputObject = (j3.a_2) this.target;
                Object raw = argument;
                outputObject.getClass();
                try {
                    // d3.a_2 thrown by d is swallowed, while other exceptions leave run; the
                    // finally block calls c.shutdown() in both cases.
                    outputObject.d(raw, outputObject.a);
                } catch (d3.a_2 ex) {
                } finally {
                    outputObject.c.shutdown();
                }
            }
        }
    }

    /**
     * Performs registration on the calling thread. It encrypts the user string with a timestamp as
     * case 1 does and blocks on the GET. On HTTP success it decrypts the reply, stores its first
     * three pieces in deviceInfo and maps the fourth to a handler code; on HTTP failure it maps
     * the body text to codes. Exceptions become code 1, or code 2 for an unknown host.
     */
    private final void submitRegistration() {
        InternetRegistrationForm external = (InternetRegistrationForm) this.target;
        String inputString = (String) this.argument;
        Random random = InternetRegistrationForm.random;
        external.getClass();
        try {
            String plainText = inputString + ("TOKEN" + System.currentTimeMillis());
            byte[][] parts = new byte[][]{new byte[]{}, new byte[]{}, new byte[]{}};
            String encryptedData = "";
            try {
                byte[] encryptedKey = external.concatBytes(parts);
                encryptedData = CodeParser.encryptWithKeyBytes(plainText, encryptedKey);
            } catch (Exception ex) {
            }
            Arrays.fill(parts[0], (byte) 0);
            Arrays.fill(parts[1], (byte) 0);
            Arrays.fill(parts[2], (byte) 0);
            String firstPart = encryptedData.substring(0, 30);
            String secondPart = encryptedData.substring(30);
            // randomLetter supplies the inserted character here, in place of the inline arithmetic
            // used by case 1.
            String appended = firstPart + String.valueOf(external.randomLetter()) + secondPart;
            Map<String, String> params = new HashMap<>();
            params.put("values", URLEncoder.encode(appended, "UTF-8"));
            StringBuilder urlBuilder = new StringBuilder("https://api-v1.service.example/api/AppSeller/GetRegistration");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.append("?");
                urlBuilder.append(entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append(entry.getValue());
            }
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            String apiKey = URLEncoder.encode(String.valueOf(new char[]{}), "UTF-8");
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(new URL(urlBuilder.toString()));
            requestBuilder.header("ApiKey", apiKey);
            okhttp3.Request apiRequest = requestBuilder.build();
            try {
                okhttp3.Call apiCall = client.newCall(apiRequest);
                // execute() blocks until the response arrives or an IOException is thrown.
                okhttp3.Response apiResponse = apiCall.execute();
                boolean successful = apiResponse.isSuccessful();
                okhttp3.ResponseBody data = apiResponse.body();
                if (successful) {
                    byte[][] parts2 = new byte[][]{new byte[]{}, new byte[]{}, new byte[]{}};
                    byte[] encrypted = data.bytes();
                    byte[] keyBytes = external.concatBytes(parts2);
                    // AES accepts 16, 24 or 32 byte keys, and this forces exactly 16: a 10-byte
                    // result is padded with 6 zero bytes, and a 20-byte result keeps its first 16.
                    if (keyBytes.length < 16) {
                        keyBytes = Arrays.copyOf(keyBytes, 16);
                    } else if (keyBytes.length > 16) {
                        keyBytes = Arrays.copyOfRange(keyBytes, 0, 16);
                    }
                    // the body starts with a 16-byte IV followed by the ciphertext
                    byte[] ivBytes = Arrays.copyOfRange(encrypted, 0, 16);
                    // A body shorter than 16 bytes makes this copyOfRange throw
                    // IllegalArgumentException, which the general catch reports as code 1 with an
                    // empty message.
                    byte[] cipherBytes = Arrays.copyOfRange(encrypted, 16, encrypted.length);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
                    IvParameterSpec iv = new IvParameterSpec(ivBytes);
                    // Mode 2 is Cipher.DECRYPT_MODE; doFinal throws when the padding does not
                    // check out, which also ends in code 1.
                    cipher.init(2, secretKey, iv);
                    byte[] decryptedData = cipher.doFinal(cipherBytes);
                    Arrays.fill(parts2[0], (byte) 0);
                    Arrays.fill(parts2[1], (byte) 0);
                    Arrays.fill(parts2[2], (byte) 0);
                    // The split result must hold at least four pieces. With fewer, the set calls
                    // below throw IndexOutOfBoundsException after the pieces present have already
                    // been stored, and code 1 is sent.
                    ArrayList<byte[]> splitData = ByteStreamSplitter.split(decryptedData);
                    Arrays.fill(decryptedData, (byte) 0);
                    String responseText = "";
                    // Piece 0 goes to app_for, piece 1 to _for, and piece 2 to app_pass; piece 3
                    // becomes the status text, and any later pieces are ignored.
                    for (int i = 0; i < splitData.size(); i++) {
                        if (i == 0) {
                            external.deviceInfo.putEncryptedBytes("app" + "_" + "for", splitData.get(i));
                        } else if (i == 1) {
                            external.deviceInfo.putEncryptedBytes("" + "_" + "for", splitData.get(i));
                        } else if (i == 2) {
                            external.deviceInfo.putEncryptedBytes("app" + "_" + "pass", splitData.get(i));
                        } else if (i == 3) {
                            responseText = new String(splitData.get(i), StandardCharsets.UTF_8);
                        }
                    }
                    // drop the references to the received values
                    splitData.set(0, new byte[]{1, 2, 3});
                    splitData.set(1, new byte[]{1, 2, 3});
                    splitData.set(2, new byte[]{1, 2, 3});
                    splitData.set(3, new byte[]{1, 2, 3});
                    // The first marker found wins. 101, 102 and 103 post and then save the user
                    // info, 104 only posts, and no marker gives code 1 with Unknown Error!.
                    if (responseText.contains("RegAddDone101")) {
                        Message msg = external.handler.obtainMessage(101, "");
                        external.handler.sendMessage(msg);
                        external.saveUserInfo();
                    } else if (responseText.contains("RegUpdateDone102")) {
                        Message msg = external.handler.obtainMessage(102, "");
                        external.handler.sendMessage(msg);
                        external.saveUserInfo();
                    } else if (responseText.contains("FullVersionFound103")) {
                        Message msg = external.handler.obtainMessage(103, "");
                        external.handler.sendMessage(msg);
                        external.saveUserInfo();
                    } else if (responseText.contains("Contact104")) {
                        Message msg = external.handler.obtainMessage(104, "");
                        external.handler.sendMessage(msg);
                    } else {
                        Message msg = external.handler.obtainMessage(1, "Unknown Error!");
                        external.handler.sendMessage(msg);
                    }
                } else {
                    // On a reply outside 2xx, the body is read as text and matched in order: Needs
                    // Update gives 307, Invalid App Request gives 3, and anything else gives code
                    // 1 carrying the body itself.
                    String body = data.string();
                    if (body.contains("Needs Update")) {
                        Message msg = external.handler.obtainMessage(307, "Please, update this app on Google Play Store.");
                        external.handler.sendMessage(msg);
                    } else if (body.contains("Invalid App Request")) {
                        Message msg = external.handler.obtainMessage(3, "Please, get a new app on Google Play Store.");
                        external.handler.sendMessage(msg);
                    } else {
                        Message msg = external.handler.obtainMessage(1, body);
                        external.handler.sendMessage(msg);
                    }
                }
            } catch (UnknownHostException ex) {
                // UnknownHostException is an IOException, so it is caught first to report its own
                // code 2 rather than the network message.
                ex.printStackTrace();
                Message msg = external.handler.obtainMessage(2, "");
                external.handler.sendMessage(msg);
            } catch (IOException ex) {
                ex.printStackTrace();
                Message msg = external.handler.obtainMessage(1, "Network Connection Problem! Try Again.");
                external.handler.sendMessage(msg);
            } catch (Exception ex) {
                Message msg = external.handler.obtainMessage(1, "");
                external.handler.sendMessage(msg);
            }
        } catch (Exception ex) {
            Message msg = external.handler.obtainMessage(1, "");
            external.handler.sendMessage(msg);
        }
    }

    /**
     * Blocking phone-change request. The argument is RSA-encrypted with a stored public key, and
     * its base64 text plus a | and a string resource is sent as values. A successful reply is
     * RSA-decrypted with the private key stored under app_for, the same name submitRegistration
     * uses for the first reply piece. Failures report code 2, except three recognised error
     * bodies.
     */
    private static void asyncSdkInit(final Setting externalSellerContinue, final String thisAppXXXContinue) {
        try {
            PublicKey publicKey = KeyLoader.loadPublicKey(externalSellerContinue.securePrefs.getDecryptedBytes(""));
            Cipher encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. With PKCS#1 padding the input must be at least 11
            // bytes shorter than the key size, or doFinal throws and the outer catch sends code 2.
            encryptCipher.init(1, publicKey);
            byte[] encryptedBytes = encryptCipher.doFinal(thisAppXXXContinue.getBytes(StandardCharsets.UTF_8));
            String base64Data = Base64.getEncoder().encodeToString(encryptedBytes);
            Map<String, String> getPhoneChangeCodeEnd = new HashMap<>();
            // Base64 text can contain +, / and =, so the whole value is URL-encoded before it goes
            // into the query string.
            String value = base64Data + "|" + externalSellerContinue.getResources().getString(2131886245) + new String(new byte[]{}, StandardCharsets.UTF_8);
            String rawValue = URLEncoder.encode(value, "UTF-8");
            getPhoneChangeCodeEnd.put("values", rawValue);
            String sUrl = "https://api-v1.service.example/api/AppSeller/GetPhoneChangeEnd";
            StringBuilder urlBuilder = new StringBuilder(sUrl);
            for (Map.Entry<String, String> entry : getPhoneChangeCodeEnd.entrySet()) {
                urlBuilder.append("?");
                urlBuilder.append(entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append(entry.getValue());
            }
            String urlLink = urlBuilder.toString();
            okhttp3.OkHttpClient callFactory = new okhttp3.OkHttpClient();
            String apiKey = URLEncoder.encode(String.valueOf(new char[]{}), "UTF-8");
            {
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url(new URL(urlLink));
                requestBuilder.header("ApiKey", apiKey);
                okhttp3.Request request = requestBuilder.build();
                try {
                    okhttp3.Call call = callFactory.newCall(request);
                    okhttp3.Response response1 = call.execute();
                    boolean isSuccessful = response1.isSuccessful();
                    okhttp3.ResponseBody data = response1.body();
                    if (isSuccessful) {
                        byte[] dataBytes = data.bytes();
                        PrivateKey privateKey = KeyLoader.loadPrivateKey(externalSellerContinue.securePrefs.getDecryptedBytes("app" + "_" + "for"));
                        Cipher decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        decryptCipher.init(2, privateKey);
                        // The whole body is decrypted in one doFinal, so it must be a single RSA
                        // block of the private key's size.
                        byte[] decrypted = decryptCipher.doFinal(dataBytes);
                        try {
                            // layout: temp pass '|' expiry date '}' zip pass
                            int indexOfFirstPipe = -1;
                            for (int i = 0; i < decrypted.length; i++) {
                                if (decrypted[i] == '|') {
                                    indexOfFirstPipe = i;
                                    break;
                                }
                            }
                            int indexOfFirstBrace = -1;
                            for (int i = 0; i < decrypted.length; i++) {
                                if (decrypted[i] == '}') {
                                    indexOfFirstBrace = i;
                                    break;
                                }
                            }
                            // Only the first | and first } count. For ab|cd}ef the pipe is at 2
                            // and the brace at 5, giving temp pass ab, an expiry of length 5-2-1 =
                            // 2 (cd) and a zip pass of length 8-5-1 = 2 (ef). If } comes before |,
                            // the expiry length is negative and the allocation throws, which is
                            // reported as code 2.
                            if (indexOfFirstPipe != -1 && indexOfFirstBrace != -1) {
                                byte[] tempPass = new byte[indexOfFirstPipe];
                                byte[] expDate = new byte[indexOfFirstBrace - indexOfFirstPipe - 1];
                                byte[] zipPass = new byte[decrypted.length - indexOfFirstBrace - 1];

                                System.arraycopy(decrypted, 0, tempPass, 0, indexOfFirstPipe);
                                System.arraycopy(decrypted, indexOfFirstPipe + 1, expDate, 0, expDate.length);
                                System.arraycopy(decrypted, indexOfFirstBrace + 1, zipPass, 0, zipPass.length);

                                externalSellerContinue.securePrefs.putEncryptedBytes("temp_pass", tempPass);
                                externalSellerContinue.securePrefs.putEncryptedBytes("zip" + "_" + "pass", zipPass);
                                externalSellerContinue.securePrefs.putEncryptedBytes("exp" + "_" + "date", expDate);
                            }
                            // Code 301 is sent even when a separator is missing and nothing was
                            // stored.
                            Message msg = externalSellerContinue.uiHandler.obtainMessage(301, "");
                            externalSellerContinue.uiHandler.sendMessage(msg);
                        } catch (Exception ex) {
                            Message msg = externalSellerContinue.uiHandler.obtainMessage(2, "");
                            externalSellerContinue.uiHandler.sendMessage(msg);
                        }
                    } else {
                        // Error bodies are matched in order: No Phone Change Code Found gives 404
                        // with the body, Needs Update gives 3307, Invalid App Request gives 33,
                        // and anything else gives 2 with the body.
                        String body = data.string();
                        if (body.contains("No Phone Change Code Found")) {
                            Message msg = externalSellerContinue.uiHandler.obtainMessage(404, body);
                            externalSellerContinue.uiHandler.sendMessage(msg);
                        } else if (body.contains("Needs Update")) {
                            Message msg = externalSellerContinue.uiHandler.obtainMessage(3307, "Please, update this app on Google Play Store.");
                            externalSellerContinue.uiHandler.sendMessage(msg);
                        } else if (body.contains("Invalid App Request")) {
                            Message msg = externalSellerContinue.uiHandler.obtainMessage(33, "Please, get a new app on Google Play Store.");
                            externalSellerContinue.uiHandler.sendMessage(msg);
                        } else {
                            Message msg = externalSellerContinue.uiHandler.obtainMessage(2, body);
                            externalSellerContinue.uiHandler.sendMessage(msg);
                        }
                    }
                } catch (IOException ex) {
                    // Network failures and any other exception during the call both report code 2
                    // with an empty message.
                    ex.printStackTrace();
                    Message msg = externalSellerContinue.uiHandler.obtainMessage(2, "");
                    externalSellerContinue.uiHandler.sendMessage(msg);
                } catch (Exception ex) {
                    Message msg = externalSellerContinue.uiHandler.obtainMessage(2, "");
                    externalSellerContinue.uiHandler.sendMessage(msg);
                }
            }
        } catch (Exception ex) {
            Message msg = externalSellerContinue.uiHandler.obtainMessage(2, "");
            externalSellerContinue.uiHandler.sendMessage(msg);
        }
    }
}
