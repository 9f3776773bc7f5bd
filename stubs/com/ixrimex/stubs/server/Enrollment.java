/*
 * STAND-IN for the enrollment and certificate part of the SDK's server (part of StubServer):
 * Identifications/Enroll, {id}/Otp, Media/Text, {id}/FaceRecognition, {id}/Signature, ById/{id},
 * {id}/Certificate, CheckUserCertificate, revoke-certificate and Identity/Users/personal-info-inquiry.
 * The registry of people (Shahkar, identity inquiry, national card) is stubs/data/people.json;
 * identifications and certificates live in memory.
 */
package com.ixrimex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixrimex.stubs.server.StubServer.Call;
import com.ixrimex.stubs.server.StubServer.Failure;

import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Enrollment {

    /** One entry of people.json. */
    static final class Person {
        String nationalCode;
        String mobile;
        /** Jalali yyyy/MM/dd. */
        String birthDate;
        String name;
        String family;
        String fatherName;
        /** true = man. */
        Boolean gender;
        String certificateNumber;
        String certificateSeries;
        String certificateSerial;
        /** Serial of the national card, which the SDK sends as serialNumber. */
        String cardSerial;
    }

    static final class Identification {
        final String id = UUID.randomUUID().toString();
        String contact;
        String nationalCode;
        String createdAt;
        String createdBy;
        String lastUpdatedAt;
        String lastUpdatedBy;
        String metaData;
        String shahkarVerifiedAt;
        String otp;
        long otpExpiresAt;
        String otpVerifiedAt;
        String faceVerifiedAt;
        String faceText;
        String faceVideoSha256;
        String signatureVerifiedAt;
        String signatureImagesSha256;
        /** The details of the last certificate request that was granted. */
        JsonObject registration;
        X509Certificate certificate;
        boolean revoked;
        String revokedAt;
        int revokeReason;

        boolean hasCertificate() {
            return certificate != null && !revoked;
        }

        boolean expired() {
            return certificate != null && certificate.getNotAfter().before(new Date());
        }

        boolean hasValidCertificate() {
            return hasCertificate() && !expired();
        }
    }

    private final StubServer server;
    private final StubCa ca;
    private final Map<String, Person> people = new HashMap<>();
    private final Map<String, Identification> identifications = new LinkedHashMap<>();

    Enrollment(StubServer server, StubCa ca) throws IOException {
        this.server = server;
        this.ca = ca;
        try (Reader in = Files.newBufferedReader(server.dataDir.resolve("people.json"), StandardCharsets.UTF_8)) {
            List<Person> list = StubServer.GSON.fromJson(in, new TypeToken<List<Person>>() {}.getType());
            for (Person p : list) people.put(p.nationalCode, p);
        }
    }

    // ---- Endpoints ----

    /** POST Identifications/Enroll {contact, nationalCode, CheckShahkar, MetaData}: finds or creates. */
    Object enroll(Call call) {
        JsonObject body = StubServer.json(call);
        String contact = StubServer.str(body, "contact");
        String nationalCode = StubServer.str(body, "nationalCode");
        if (contact == null || !contact.matches("09\\d{9}")) throw new Failure(422, "contact must be a mobile number 09xxxxxxxxx");
        if (!validNationalCode(nationalCode)) throw new Failure(422, "nationalCode is not a valid national code");
        Identification idn = find(contact, nationalCode);
        boolean checkShahkar = body.has("CheckShahkar") && body.get("CheckShahkar").getAsBoolean();
        if (checkShahkar && (idn == null || idn.shahkarVerifiedAt == null)) {
            Person person = people.get(nationalCode);
            if (person == null || !contact.equals(person.mobile)) {
                throw new Failure(422, "Shahkar: " + contact + " is not registered to national code " + nationalCode);
            }
        }
        if (idn == null) {
            idn = new Identification();
            idn.contact = contact;
            idn.nationalCode = nationalCode;
            idn.createdAt = now();
            idn.createdBy = call.session.username;
            identifications.put(idn.id, idn);
        }
        if (checkShahkar && idn.shahkarVerifiedAt == null) idn.shahkarVerifiedAt = now();
        idn.metaData = StubServer.str(body, "MetaData");
        touch(idn, call);

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", idn.id);
        answer.put("contact", idn.contact);
        answer.put("nationalCode", idn.nationalCode);
        answer.put("shahkarVerifiedDateTime", idn.shahkarVerifiedAt);
        answer.put("faceRecognitionVerifiedDateTime", idn.faceVerifiedAt);
        answer.put("signatureVerifiedDateTime", idn.signatureVerifiedAt);
        answer.put("hasCertificate", idn.hasValidCertificate());
        // Everything a new certificate needs is known already: the SDK can ask for one unattended.
        answer.put("autoIssueCertificate", !idn.hasValidCertificate() && idn.faceVerifiedAt != null
                && idn.signatureVerifiedAt != null && idn.registration != null);
        return answer;
    }

    /**
     * PUT {id}/Otp: with otpToken it checks the code sent last; otherwise it sends (prints) a new
     * code for the identification's contact.
     */
    Object otp(Call call) {
        Identification idn = identification(call.params[0]);
        JsonObject body = StubServer.json(call);
        String code = StubServer.str(body, "otpToken");
        if (code == null) {
            String contact = StubServer.str(body, "contact");
            String nationalCode = StubServer.str(body, "nationalCode");
            if ((contact != null && !contact.equals(idn.contact)) || (nationalCode != null && !nationalCode.equals(idn.nationalCode))) {
                throw new Failure(422, "contact and nationalCode are not those of identification " + idn.id);
            }
            idn.otp = String.format("%06d", StubServer.RANDOM.nextInt(1_000_000));
            idn.otpExpiresAt = System.currentTimeMillis() + Long.parseLong(server.setting("otpSeconds")) * 1000;
            System.out.println("[stub-server] SMS to " + idn.contact + ": one-time code " + idn.otp);
        } else {
            if (idn.otp == null) throw new Failure(422, "No one-time code was sent to this identification");
            if (System.currentTimeMillis() > idn.otpExpiresAt) {
                idn.otp = null;
                throw new Failure(422, "The one-time code has expired");
            }
            if (!idn.otp.equals(code.trim())) throw new Failure(422, "Wrong one-time code");
            idn.otp = null;
            idn.otpVerifiedAt = now();
        }
        touch(idn, call);
        return true;
    }

    /** GET Media/Text?type&count: random texts to read on the face video, remembered for this token. */
    Object randomText(Call call) {
        int count = Integer.parseInt(call.query.getOrDefault("count", "1"));
        if (count < 1 || count > 10) throw new Failure(422, "count must be 1 to 10");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String text = String.format("%03d %03d", StubServer.RANDOM.nextInt(1000), StubServer.RANDOM.nextInt(1000));
            texts.add(text);
            call.session.texts.add(text);
        }
        return texts;
    }

    /** PUT {id}/FaceRecognition?randomText&serialNumber, multipart File: the face video. */
    Object faceRecognition(Call call) throws Exception {
        Identification idn = identification(call.params[0]);
        String text = call.query.get("randomText");
        if (text == null || !call.session.texts.contains(text)) {
            throw new Failure(422, "randomText was not given out by Media/Text for this token, or was used already");
        }
        checkCardSerial(idn, call.query.get("serialNumber"));
        byte[] video = StubServer.multipart(call).get("File");
        if (video == null || video.length == 0) throw new Failure(422, "The video (part File) is missing or empty");
        call.session.texts.remove(text);
        idn.faceText = text;
        idn.faceVideoSha256 = sha256(video);
        idn.faceVerifiedAt = now();
        touch(idn, call);
        return true;
    }

    /** PUT {id}/Signature?serialNumber, multipart image (JPEG) and pngImage: the signature images. */
    Object signatureImages(Call call) throws Exception {
        Identification idn = identification(call.params[0]);
        checkCardSerial(idn, call.query.get("serialNumber"));
        Map<String, byte[]> parts = StubServer.multipart(call);
        byte[] jpg = parts.get("image");
        byte[] png = parts.get("pngImage");
        if (jpg == null || jpg.length == 0 || png == null || png.length == 0) {
            throw new Failure(422, "Both signature images (parts image and pngImage) are required");
        }
        idn.signatureImagesSha256 = sha256(jpg) + " " + sha256(png);
        idn.signatureVerifiedAt = now();
        touch(idn, call);
        return true;
    }

    /** GET ById/{id}: the identification with its certificate and the details it was issued for. */
    Object byId(Call call) {
        Identification idn = identification(call.params[0]);
        call.session.identificationId = idn.id;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", idn.id);
        a.put("contact", idn.contact);
        a.put("nationalCode", idn.nationalCode);
        a.put("faceRecognitionVerifiedDateTime", idn.faceVerifiedAt);
        a.put("signatureVerifiedDateTime", idn.signatureVerifiedAt);
        a.put("createdAt", idn.createdAt);
        a.put("createdBy", idn.createdBy);
        a.put("lastUpdatedAt", idn.lastUpdatedAt);
        a.put("lastUpdatedBy", idn.lastUpdatedBy);
        if (idn.certificate != null) {
            a.put("certificateInfoCertificate", base64(idn.certificate));
            a.put("certificateInfoCn", StubCa.commonName(idn.certificate));
            a.put("certificateInfoIssuerName", ca.issuerName());
            a.put("certificateInfoIsSuccess", true);
            a.put("certificateInfoIsRevoke", idn.revoked);
            a.put("certificateInfoValidFrom", idn.certificate.getNotBefore().toInstant().toString());
            a.put("certificateInfoValidTo", idn.certificate.getNotAfter().toInstant().toString());
        }
        if (idn.registration != null) {
            String[][] keys = {{"Name", "name"}, {"LastName", "lastName"}, {"EnName", "enName"}, {"EnLastName", "enLastName"},
                    {"IsMan", "isMan"}, {"PostalCode", "postalCode"}, {"IsForeign", "isForeign"},
                    {"BirthCertificateId", "birthCertificateId"}, {"BirthDate", "birthDate"}, {"City", "city"}};
            for (String[] k : keys) {
                JsonElement value = idn.registration.get(k[1]);
                if (value != null && !value.isJsonNull()) a.put("certificateRegistrationInfo" + k[0], value);
            }
            a.put("certificateRegistrationProvinceName", StubServer.str(idn.registration, "provinceName"));
            a.put("certificateRegistrationIsSuccess", true);
        }
        return a;
    }

    /**
     * GET Identity/Users/personal-info-inquiry?birthDate: the registry's record of the person of
     * the identification enrolled with this token, if the birth date (Jalali, or Gregorian when
     * the year is above 1700) is theirs.
     */
    Object personalInfo(Call call) {
        Identification idn = current(call);
        Person p = person(idn);
        int[] asked = numbers(call.query.get("birthDate"));
        int[] jalali = numbers(p.birthDate);
        boolean same = asked.length == 3 && (Arrays.equals(asked, jalali)
                || (asked[0] > 1700 && Arrays.equals(asked, jalaliToGregorian(jalali[0], jalali[1], jalali[2]))));
        if (!same) throw new Failure(422, "The birth date does not match national code " + idn.nationalCode);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("birthDate", p.birthDate);
        a.put("name", p.name);
        a.put("family", p.family);
        a.put("gender", p.gender);
        a.put("fatherName", p.fatherName);
        a.put("certificateNumber", p.certificateNumber);
        a.put("certificateSeries", p.certificateSeries);
        a.put("certificateSerial", p.certificateSerial);
        return a;
    }

    /**
     * POST {id}/Certificate with the user's details and base64Csr: checks the identification,
     * the details against the registry and the CSR (signature, subject), then signs it.
     */
    Object issueCertificate(Call call) throws Exception {
        Identification idn = identification(call.params[0]);
        JsonObject info = StubServer.json(call);
        String givenId = StubServer.str(info, "identificationId");
        if (givenId != null && !givenId.isEmpty() && !givenId.equals(idn.id)) {
            throw new Failure(422, "identificationId in the body is not the one in the path");
        }
        if (!idn.nationalCode.equals(StubServer.str(info, "nationalCode"))) {
            throw new Failure(422, "nationalCode is not that of identification " + idn.id);
        }
        if (idn.faceVerifiedAt == null) throw new Failure(422, "Face recognition is not done for this identification");
        if (idn.signatureVerifiedAt == null) throw new Failure(422, "The signature images are not sent for this identification");
        if (idn.hasValidCertificate()) throw new Failure(422, "This identification has a certificate already; revoke it first");
        Person p = person(idn);
        String name = StubServer.str(info, "name");
        String lastName = StubServer.str(info, "lastName");
        if (!p.name.equals(name) || !p.family.equals(lastName)) {
            throw new Failure(422, "name and lastName are not those registered for national code " + idn.nationalCode);
        }
        if (info.has("isMan") && p.gender != null && p.gender != info.get("isMan").getAsBoolean()) {
            throw new Failure(422, "isMan is not the gender registered for national code " + idn.nationalCode);
        }
        String base64Csr = StubServer.str(info, "base64Csr");
        JcaPKCS10CertificationRequest csr = StubCa.readCsr(base64Csr == null ? "" : base64Csr);
        String enNames = StubServer.str(info, "enName") + " " + StubServer.str(info, "enLastName");
        if (!idn.nationalCode.equals(StubCa.subject(csr, BCStyle.SERIALNUMBER))
                || !name.equals(StubCa.subject(csr, BCStyle.GIVENNAME))
                || !lastName.equals(StubCa.subject(csr, BCStyle.SURNAME))
                || !StubCa.subject(csr, BCStyle.CN).startsWith(enNames)) {
            throw new Failure(422, "The CSR's subject (serialNumber, givenName, surname, CN) does not match the identification and details");
        }
        idn.certificate = ca.issue(csr, Integer.parseInt(server.setting("certificateDays")));
        idn.revoked = false;
        info.remove("base64Csr");
        idn.registration = info;
        call.session.identificationId = idn.id;
        touch(idn, call);
        System.out.println("[stub-server] certificate " + idn.certificate.getSerialNumber().toString(16) + " issued to " + idn.nationalCode);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("certificate", base64(idn.certificate));
        return a;
    }

    /** GET CheckUserCertificate?contact&nationalCode. */
    Object checkUserCertificate(Call call) {
        Identification idn = find(call.query.get("contact"), call.query.get("nationalCode"));
        if (idn != null) call.session.identificationId = idn.id;
        boolean has = idn != null && idn.hasCertificate();
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("hasCertificate", has);
        a.put("hasPaymentResponsible", Boolean.parseBoolean(server.setting("paymentResponsible")));
        a.put("certificateIsExpired", has && idn.expired());
        return a;
    }

    /**
     * POST revoke-certificate {reason}. The body names nobody, so this revokes the certificate of
     * the identification last enrolled, looked up or checked with this token.
     */
    Object revokeCertificate(Call call) {
        Identification idn = current(call);
        JsonObject body = StubServer.json(call);
        if (!idn.hasCertificate()) throw new Failure(422, "Identification " + idn.id + " has no certificate to revoke");
        idn.revoked = true;
        idn.revokedAt = now();
        idn.revokeReason = body.has("reason") ? body.get("reason").getAsInt() : 0;
        touch(idn, call);
        return true;
    }

    // ---- For Documents ----

    /** Whether this certificate is one issued here to someone with this national code, still valid. */
    boolean validCertificateOf(String nationalCode, X509Certificate certificate) {
        for (Identification idn : identifications.values()) {
            if (idn.nationalCode.equals(nationalCode) && idn.hasValidCertificate() && idn.certificate.equals(certificate)) return true;
        }
        return false;
    }

    // ---- Helpers ----

    private Identification identification(String id) {
        Identification idn = identifications.get(id);
        if (idn == null) throw new Failure(404, "No identification " + id);
        return idn;
    }

    private Identification current(Call call) {
        if (call.session.identificationId == null) {
            throw new Failure(422, "No identification for this token yet: call Enroll, ById or CheckUserCertificate first");
        }
        return identification(call.session.identificationId);
    }

    private Identification find(String contact, String nationalCode) {
        for (Identification idn : identifications.values()) {
            if (idn.contact.equals(contact) && idn.nationalCode.equals(nationalCode)) return idn;
        }
        return null;
    }

    private Person person(Identification idn) {
        Person p = people.get(idn.nationalCode);
        if (p == null) throw new Failure(422, "No one with national code " + idn.nationalCode + " in the registry");
        return p;
    }

    private void checkCardSerial(Identification idn, String serialNumber) {
        Person p = person(idn);
        if (serialNumber == null || !serialNumber.trim().equalsIgnoreCase(p.cardSerial)) {
            throw new Failure(422, "serialNumber is not the national card serial of " + idn.nationalCode);
        }
    }

    private static void touch(Identification idn, Call call) {
        idn.lastUpdatedAt = now();
        idn.lastUpdatedBy = call.session.username;
        call.session.identificationId = idn.id;
    }

    static boolean validNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int r = sum % 11;
        return code.charAt(9) - '0' == (r < 2 ? r : 11 - r);
    }

    private static String now() {
        return Instant.now().toString();
    }

    private static String base64(X509Certificate certificate) {
        try {
            return Base64.getEncoder().encodeToString(certificate.getEncoded());
        } catch (java.security.cert.CertificateEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The numbers in a date such as 1370/05/12 or 1991-08-03. */
    private static int[] numbers(String date) {
        if (date == null) return new int[0];
        return Arrays.stream(date.trim().split("\\D+")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).toArray();
    }

    /** Jalali (solar hijri) year, month, day to Gregorian. */
    static int[] jalaliToGregorian(int jy, int jm, int jd) {
        jy += 1595;
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthDays[gm]) gd -= monthDays[gm++];
        return new int[]{gy, gm + 1, gd};
    }
}
