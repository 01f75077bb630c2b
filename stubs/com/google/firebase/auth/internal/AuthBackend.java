// Stand-in for Firebase Auth's backend client: keeps the accounts in memory. Accounts are found by
// e-mail address (case ignored); each has a fresh 28-character uid and the sign-in methods "password" and/or
// "google.com". Failures carry a message.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Task;


import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AuthBackend {

    private static final String UID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new SecureRandom();

    private static final class Account {
        final zzn user;
        String password;
        final List<String> methods = new ArrayList<>();

        Account(String email) {
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) {
                uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
            }
            user = new zzn(uid.toString(), email);
        }
    }

    /**
     * Lives only with this object, so accounts vanish with the process; Firebase keeps them on its
     * servers.
     */
    private final Map<String, Account> accounts = new HashMap<>();

    private static String key(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private Account known(String email) throws Exception {
        Account account = accounts.get(key(email));
        if (account == null) {
            throw new Exception("There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return account;
    }

    /** Runs the operation; its task. */
    public Task execute(AuthOperation operation) {
        TaskImpl<Object> task = new TaskImpl<>();
        try {
            synchronized (this) {
                // Runs on the calling thread and completes before returning; Firebase completes
                // its tasks after a network round trip.
                task.setResult(operation.run(this));
            }
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }

    /** The task of an operation that execute(..) ran. */
    @SuppressWarnings("unchecked")
    public <T> Task<T> resultOf(Task task, AuthOperation operation) {
        return task;
    }

    public synchronized List<String> methods(String email) throws Exception {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Exception("The email address is badly formatted.");
        }
        Account account = accounts.get(key(email));
        return account == null ? new ArrayList<>() : new ArrayList<>(account.methods);
    }

    public synchronized zzn create(String email, String password) throws Exception {
        // No format check here, unlike methods(); Firebase also rejects a badly formatted address
        // when creating.
        if (accounts.containsKey(key(email))) {
            throw new Exception("The email address is already in use by another account.");
        }
        Account account = new Account(email);
        account.password = password;
        account.methods.add("password");
        accounts.put(key(email), account);
        return account.user;
    }

    synchronized zzn signIn(String email, String password) throws Exception {
        Account account = known(email);
        if (account.password == null || !account.password.equals(password)) {
            throw new Exception("The password is invalid or the user does not have a password.");
        }
        return account.user;
    }

    synchronized void sendPasswordReset(String email) throws Exception {
        // Only checks that the account exists; Firebase also e-mails a reset link.
        known(email);
    }

    /** The Google account of the address (or of the id token when the address is not known), made if new. */
    public synchronized zzn google(String email, String idToken) {
        String key = email != null ? key(email) : "idToken:" + idToken;
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account(email);
            accounts.put(key, account);
        }
        if (!account.methods.contains("google.com")) {
            account.methods.add("google.com");
        }
        return account.user;
    }
}
