/*
 * Binds one user's objects: the User itself, its username as a preferences file name, the
 * SharedPreferences opened from that file, and a helper combining those with the application-wide
 * preferences. Providers chain by name. The file name feeds provideUserPreferences, whose result
 * feeds provideSharedPreferenceHelper along with the @Named("application-preferences") binding
 * supplied from outside this module. Every binding is UserScope.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.SharedPreferenceHelper;
import com.nortevan.servicepilot.di.PreferenceType;
import com.nortevan.servicepilot.di.UserScope;

import dagger.Module;
import dagger.Provides;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Named;

@Module
@UserScope
public class UserModule {

    private final User user;

    public UserModule(User user) {
        this.user = user;
    }

    @UserScope
    @Provides
    User provideUser() {
        return this.user;
    }

    @UserScope
    @Provides
    @Named("user-preferences-file-name")
    public String provideUserPreferenceFileName() {
        // The raw username is the preferences file name, with no suffix added.
        return this.user.getUsername();
    }

    @UserScope
    @Provides
    @Named("user-preferences")
    public SharedPreferences provideUserPreferences(@Named("user-preferences-file-name") String fileName,
                                                    Context context) {
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @UserScope
    @PreferenceType("user-preferences")
    @Provides
    public IPreferenceHelper provideSharedPreferenceHelper(@Named("application-preferences") SharedPreferences appPreferences,
                                                            @Named("user-preferences") SharedPreferences userPreferences) {
        // Each preferences object is keyed by the name of its binding. The TreeMap orders keys
        // alphabetically, so "application-preferences" comes before "user-preferences" whatever
        // the insertion order.
        TreeMap<String, SharedPreferences> preferenceMap = new TreeMap<>();
        preferenceMap.put("user-preferences", userPreferences);
        preferenceMap.put("application-preferences", appPreferences);

        return new SharedPreferenceHelper(preferenceMap);
    }
}
