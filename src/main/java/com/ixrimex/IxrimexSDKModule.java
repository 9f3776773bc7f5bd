/*
 * Exposes native methods to React Native JavaScript as "IxrimexSDKModule". There are two signing
 * methods that use a key pair fetched once when the module is built, and five methods that forward
 * to IxrimexSDKManager with the current activity. Each method reports back only through its
 * Promise. Success resolves with a value from the callback, and failure rejects with a string code
 * and a message. The signing methods reject with "904" when no key pair exists. The manager
 * methods reject with "E_ACTIVITY_DOES_NOT_EXIST" when there is no current activity.
 */
package com.ixrimex;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager;
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CheckUserCertificateCallback;
import com.ixrimex.ixrimex_sdk.core.configuration.callback.EnrollCallback;
import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback;
import com.ixrimex.ixrimex_sdk.core.configuration.callback.RevokeCertificateCallback;
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback;
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation;
import com.ixrimex.ixrimex_sdk.core.util.Crypto;
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

public class IxrimexSDKModule extends ReactContextBaseJavaModule {

    private final Crypto crypto;
    /**
     * Set once in the constructor; if it comes back null it stays null for the module's life, so
     * both signing methods reject on every call.
     */
    private final KeyPair keyPair;

    IxrimexSDKModule(ReactApplicationContext reactContext) {
        super(reactContext);
        crypto = new Crypto(reactContext);
        // The fixed alias means every module instance asks for the same stored key pair.
        keyPair = crypto.generateKey("emz@no-pair-key");
    }

    @Override
    public String getName() {
        // JavaScript reaches these methods through NativeModules under this name.
        return "IxrimexSDKModule";
    }

//    Crypto Methods Start

    @ReactMethod
    public void generateCSR(
            String enName,
            String enLastName,
            String nationalCode,
            String lastName,
            String name,
            String provinceName,
            Boolean isImporter,
            String city,
            String taxId,
            Boolean isCommercialCompany,
            String businessName,
            String registrationDate,
            String address,
            String phoneNumber,
            Promise promise) {

        // Checked first, so no crypto call is made without a key pair.
        if (keyPair == null)
            promise.reject("904", "خطایی رخ داده است!");
        else {
            // Arguments are positional and must follow UserInformation's constructor order; empty
            // strings and false fill the positions not taken from the parameters.
            UserInformation userInformation =
                    new UserInformation("", nationalCode, name, lastName, enName, enLastName, false, "",
                            phoneNumber, false, "", "", city, provinceName, "");
            // The fixed product description ends up at the end of the subject's common name.
            String csr = crypto.generateCSR(keyPair, userInformation, "[Mobile Sign]");
            promise.resolve(csr);
        }
    }

    @ReactMethod
    public void signMessage(String hexadecimal, Promise promise)  {
        if (keyPair == null)
            promise.reject("904", "خطایی رخ داده است!");
        else {
            try {
                // The input is signed with the SHA256 algorithm name; the caller cannot choose
                // another.
                String sign = crypto.sign(hexadecimal, keyPair.getPrivate(),"SHA256");
                promise.resolve(sign);
            } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
                // The three caught checked exceptions all map to the same code, "910".
                promise.reject("910", "خطایی رخ داده است!");
            }
        }
    }

//    Crypto Methods Finish

//    Plugins Methods Start

    @ReactMethod
    public void initialize(String managementURL, String partnerID, String CSR, String signature,
                           String signatureParameters, String transactionID, String timestamp, String localeId,
                           Promise promise) {
        // The cast requires the current activity to be a FragmentActivity; any other activity type
        // throws ClassCastException here, and only null is turned into a rejection.
        FragmentActivity fragmentActivity = (FragmentActivity) getCurrentActivity();
        if (fragmentActivity != null) {
            IxrimexSDKManager.initialize(fragmentActivity, managementURL, partnerID, CSR,
                    signature, signatureParameters, transactionID, timestamp,
                    localeId, new InitializeCallback() {
                        @Override
                        public void onReady() {
                            // The promise resolves with true, because onReady carries no value.
                            promise.resolve(true);
                        }

                        @Override
                        public void onFailure(@NonNull EFailure eFailure) {
                            Log.d("IxrimexSDKModule", eFailure.getCode() + " - " + eFailure.getDescription());
                            // Codes are numeric in EFailure but Promise.reject takes a string
                            // code, so the number is concatenated into text.
                            promise.reject(eFailure.getCode() + "", eFailure.getDescription());
                        }
                    });
        } else {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "خطایی رخ داده است!");
        }
    }

    @ReactMethod
    public void check_user_certificate(String nationalCode, String localeId, Promise promise) {
        FragmentActivity fragmentActivity = (FragmentActivity) getCurrentActivity();
        if (fragmentActivity != null) {
            IxrimexSDKManager.checkUserCertificate(fragmentActivity, nationalCode, localeId, new CheckUserCertificateCallback() {
                @Override
                public void onCheckCertificate(int status) {
                    // The status integer is passed to JavaScript as is, with no mapping.
                    promise.resolve(status);
                }

                @Override
                public void onFailure(@NonNull EFailure eFailure) {
                    Log.d("IxrimexSDKModule", eFailure.getCode() + " - " + eFailure.getDescription());
                    promise.reject(eFailure.getCode() + "", eFailure.getDescription());
                }
            });
        } else {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "خطایی رخ داده است!");
        }
    }

    @ReactMethod
    public void revoke_user_certificate(String token, String localeId, Promise promise) {
        FragmentActivity fragmentActivity = (FragmentActivity) getCurrentActivity();
        if (fragmentActivity != null) {
            // The 0 is a fixed argument passed on every call.
            IxrimexSDKManager.revokeCertificate(fragmentActivity, token, localeId, 0, new RevokeCertificateCallback() {
                @Override
                public void onSuccess(@NonNull String successMessage) {
                    promise.resolve(true);
                }

                @Override
                public void onFailure(@NonNull EFailure eFailure) {
                    Log.d("IxrimexSDKModule", eFailure.getCode() + " - " + eFailure.getDescription());
                    promise.reject(eFailure.getCode() + "", eFailure.getDescription());
                }
            });
        } else {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "خطایی رخ داده است!");
        }
    }

    @ReactMethod
    public void enroll(boolean enable, Promise promise) {
        FragmentActivity fragmentActivity = (FragmentActivity) getCurrentActivity();
        if (fragmentActivity != null) {
            // The two fixed flags are the same on every call, and only enable comes from
            // JavaScript; the activity's result registry lets the manager get results from
            // activities it starts.
            IxrimexSDKManager.enroll(fragmentActivity, true, enable, false, 
                    fragmentActivity.getActivityResultRegistry(), 
                    new EnrollCallback() {
                @Override
                public void onSuccess(@NonNull String identificationId, @NonNull String successMessage) {
                    // Only identificationId reaches JavaScript; successMessage is dropped.
                    promise.resolve(identificationId);
                }

                @Override
                public void onFailure(@NonNull EFailure eFailure) {
                    Log.d("IxrimexSDKModule", eFailure.getCode() + " - " + eFailure.getDescription());
                    promise.reject(eFailure.getCode() + "", eFailure.getDescription());
                }
            });
        } else {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "خطایی رخ داده است!");
        }
    }

    @ReactMethod
    public void sign_pdf(boolean enable, String localeId, String token, String docCert, String docUrl, Promise promise){
        FragmentActivity fragmentActivity = (FragmentActivity) getCurrentActivity();
        if (fragmentActivity != null) {
            IxrimexSDKManager.signPDF(fragmentActivity, enable, localeId, token, 0, 
                    docCert, docUrl, fragmentActivity.getActivityResultRegistry(), 
                    new SignPDFCallback() {
                @Override
                public void onSuccess(@NonNull String successMessage) {
                    // Resolves with true; the success message is not passed on.
                    promise.resolve(true);
                }

                @Override
                public void onFailure(@NonNull EFailure eFailure) {
                    Log.d("IxrimexSDKModule", eFailure.getCode() + " - " + eFailure.getDescription());
                    promise.reject(eFailure.getCode() + "", eFailure.getDescription());
                }

                @Override
                public void onLoading(boolean isLoading) {}
            });
        } else {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "خطایی رخ داده است!");
        }
    }

//    Plugins Methods Finish
}
