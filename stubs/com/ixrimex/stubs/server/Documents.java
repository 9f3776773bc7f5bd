/*
 * STAND-IN for the documents part of the SDK's server (part of StubServer): CLM/Documents/{id},
 * Participants/{p}/Seen, Rejection, Confirmation, Signature/Digest, Signature and Documents/Fill.
 * The documents (PDF files) and their participants and questions are read from
 * stubs/data/documents.json; each participant's state, answers and signature live in memory.
 */
package com.ixrimex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixrimex.stubs.server.StubServer.Call;
import com.ixrimex.stubs.server.StubServer.Failure;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Documents {

    // Participant states and roles as DocumentResponse reads them.
    private static final int UNSEEN = 1, SEEN = 2, FILLED = 3, APPROVED = 4, REJECTED = 5, SIGNED = 6;
    private static final List<String> ROLES = List.of("signer", "viewer", "verifier");

    /** What an answer must look like, by question rule (QuestionType); other rules take any text. */
    private static final Map<String, String> RULES = Map.of(
            "number", "\\d+",
            "phone-number", "09\\d{9}",
            "postal-code", "\\d{10}",
            "email", "[^@\\s]+@[^@\\s]+\\.[^@\\s]+",
            "bank-cart-number", "\\d{16}",
            "bank-sheba", "IR\\d{24}",
            "english-text", "[\\p{IsLatin}\\s\\p{Punct}\\d]+");

    static final class Question {
        String id;
        String name;
        String title;
        String rule;
        Boolean required;
        transient String value;
    }

    static final class Participant {
        String id;
        String nationalCode;
        String role;
        List<Question> questions = new ArrayList<>();
        transient int state = UNSEEN;
        transient byte[] digest;
        transient X509Certificate digestCertificate;
        transient String signature;

        boolean finished() {
            return state == APPROVED || state == REJECTED || state == SIGNED;
        }

        boolean answered() {
            for (Question q : questions) {
                if (Boolean.TRUE.equals(q.required) && (q.value == null || q.value.isEmpty())) return false;
            }
            return true;
        }
    }

    static final class Document {
        String id;
        String title;
        String file;
        List<Participant> participants = new ArrayList<>();
        transient byte[] pdf;
    }

    private final Enrollment enrollment;
    private final Map<String, Document> documents = new LinkedHashMap<>();

    Documents(StubServer server, Enrollment enrollment) throws IOException {
        this.enrollment = enrollment;
        try (Reader in = Files.newBufferedReader(server.dataDir.resolve("documents.json"), StandardCharsets.UTF_8)) {
            List<Document> list = StubServer.GSON.fromJson(in, new TypeToken<List<Document>>() {}.getType());
            for (Document d : list) {
                d.pdf = Files.readAllBytes(server.dataDir.resolve(d.file));
                for (Participant p : d.participants) {
                    if (!ROLES.contains(p.role)) throw new IOException("Unknown role " + p.role + " in documents.json");
                }
                documents.put(d.id, d);
            }
        }
    }

    /** GET Documents/{id}?returnStructure: the document with every participant's workflow. */
    Object get(Call call) {
        Document d = document(call.params[0]);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", d.id);
        a.put("title", d.title);
        // Structure 2 (signing) reads the workflows only; the others show the PDF too.
        if (!"2".equals(call.query.get("returnStructure"))) a.put("base64", Base64.getEncoder().encodeToString(d.pdf));
        List<Object> workflows = new ArrayList<>();
        for (Participant p : d.participants) {
            List<Object> data = new ArrayList<>();
            for (Question q : p.questions) {
                Map<String, Object> field = new LinkedHashMap<>();
                field.put("id", q.id);
                field.put("name", q.name);
                field.put("title", q.title);
                field.put("rule", q.rule);
                field.put("required", q.required);
                field.put("value", q.value);
                data.add(field);
            }
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", p.id);
            w.put("nationalCode", p.nationalCode);
            w.put("role", ROLES.indexOf(p.role));
            w.put("state", p.state);
            w.put("workflowFields", Map.of("data", data));
            workflows.add(w);
        }
        a.put("workflows", workflows);
        return a;
    }

    /** PUT …/Seen: an unseen document becomes seen; later states stay. */
    Object seen(Call call) {
        Participant p = participant(call);
        if (p.state == UNSEEN) p.state = SEEN;
        return true;
    }

    /** PUT …/Rejection: a signer or verifier turns the document down. */
    Object reject(Call call) {
        Participant p = participant(call);
        if (p.role.equals("viewer")) throw new Failure(422, "A viewer cannot reject the document");
        open(p);
        p.state = REJECTED;
        return true;
    }

    /** PUT …/Confirmation: the verifier approves. */
    Object confirm(Call call) {
        Participant p = participant(call);
        if (!p.role.equals("verifier")) throw new Failure(422, "Only a verifier can approve the document");
        open(p);
        if (!p.answered()) throw new Failure(422, "Answer the required questions first");
        p.state = APPROVED;
        return true;
    }

    /**
     * POST Documents/Fill {documentId, fields: [{id, name, value}]}: stores the answers of the
     * participants who own those questions. Answers {succeeded, message}, as FillDocumentResponse.
     */
    Object fill(Call call) {
        JsonObject body = StubServer.json(call);
        Document d = document(StubServer.str(body, "documentId"));
        JsonElement fields = body.get("fields");
        if (fields == null || !fields.isJsonArray()) return filled(false, "fields must be a list");
        Map<Question, String> answers = new LinkedHashMap<>();
        Set<Participant> owners = new LinkedHashSet<>();
        for (JsonElement e : fields.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String id = StubServer.str(f, "id");
            String name = StubServer.str(f, "name");
            String value = StubServer.str(f, "value");
            Question question = null;
            for (Participant p : d.participants) {
                for (Question q : p.questions) {
                    if (id != null ? id.equals(q.id) : java.util.Objects.equals(q.name, name)) {
                        question = q;
                        owners.add(p);
                    }
                }
            }
            if (question == null) return filled(false, "No question " + (id != null ? id : name) + " in document " + d.id);
            String v = value == null ? "" : value.trim();
            if (v.isEmpty() && Boolean.TRUE.equals(question.required)) return filled(false, question.title + " is required");
            String pattern = RULES.get(question.rule);
            boolean valid = v.isEmpty() || ("national-code".equals(question.rule) ? Enrollment.validNationalCode(v)
                    : pattern == null || v.matches(pattern));
            if (!valid) return filled(false, question.title + " is not a valid " + question.rule);
            answers.put(question, v);
        }
        for (Participant p : owners) {
            if (p.finished()) return filled(false, "Participant " + p.id + " has finished with this document");
        }
        answers.forEach((q, v) -> q.value = v);
        for (Participant p : owners) {
            if (p.answered() && (p.state == UNSEEN || p.state == SEEN)) p.state = FILLED;
        }
        return filled(true, answers.size() + " answer(s) saved");
    }

    /**
     * PUT …/Signature/Digest {SignatureType, SignerCertificate, CertificationLevel, Reason,
     * Location}: the digest this signer must sign, over the document and the signing details.
     */
    Object digest(Call call) throws Exception {
        Document d = document(call.params[0]);
        Participant p = participant(call);
        if (!p.role.equals("signer")) throw new Failure(422, "Only a signer can sign the document");
        open(p);
        if (!p.answered()) throw new Failure(422, "Answer the required questions first");
        JsonObject body = StubServer.json(call);
        X509Certificate certificate = signerCertificate(p, body);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(d.pdf);
        for (String part : new String[]{p.id, StubServer.str(body, "CertificationLevel"), StubServer.str(body, "Reason"), StubServer.str(body, "Location")}) {
            sha.update((String.valueOf(part) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        sha.update(certificate.getEncoded());
        p.digest = sha.digest();
        p.digestCertificate = certificate;
        return Map.of("digest", Base64.getEncoder().encodeToString(p.digest));
    }

    /**
     * PUT …/Signature {…, SignedDigest}: checks the SHA1withRSA signature over the digest given
     * last with the signer's certificate, then marks the participant signed.
     */
    Object sign(Call call) {
        document(call.params[0]);
        Participant p = participant(call);
        open(p);
        if (p.digest == null) throw new Failure(422, "Ask for the digest (Signature/Digest) first");
        JsonObject body = StubServer.json(call);
        X509Certificate certificate = signerCertificate(p, body);
        if (!certificate.equals(p.digestCertificate)) throw new Failure(422, "SignerCertificate is not the one the digest was made for");
        String signed = StubServer.str(body, "SignedDigest");
        byte[] signature;
        try {
            signature = Base64.getMimeDecoder().decode(signed == null ? "" : signed);
        } catch (IllegalArgumentException e) {
            throw new Failure(422, "SignedDigest is not base64");
        }
        if (!StubCa.verifySha1Rsa(certificate, p.digest, signature)) {
            throw new Failure(422, "SignedDigest does not verify with the signer's certificate");
        }
        p.signature = signed;
        p.digest = null;
        p.state = SIGNED;
        System.out.println("[stub-server] document " + call.params[0] + " signed by participant " + p.id);
        return true;
    }

    // ---- Helpers ----

    private Document document(String id) {
        Document d = id == null ? null : documents.get(id);
        if (d == null) throw new Failure(404, "No document " + id);
        return d;
    }

    private Participant participant(Call call) {
        for (Participant p : document(call.params[0]).participants) {
            if (p.id.equals(call.params[1])) return p;
        }
        throw new Failure(404, "No participant " + call.params[1] + " in document " + call.params[0]);
    }

    private static void open(Participant p) {
        if (p.finished()) throw new Failure(422, "Participant " + p.id + " has finished with this document");
    }

    private X509Certificate signerCertificate(Participant p, JsonObject body) {
        String base64 = StubServer.str(body, "SignerCertificate");
        if (base64 == null || base64.isEmpty()) throw new Failure(422, "SignerCertificate is required");
        X509Certificate certificate = StubCa.parseCertificate(base64);
        if (!enrollment.validCertificateOf(p.nationalCode, certificate)) {
            throw new Failure(422, "SignerCertificate is not a valid certificate issued to national code " + p.nationalCode);
        }
        return certificate;
    }

    private static Map<String, Object> filled(boolean succeeded, String message) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("succeeded", succeeded);
        a.put("message", message);
        return a;
    }
}
