/*
 * Fills a ModeSelectActivity's presenter, app settings, sound-effect player and music player by
 * assigning each field from its provider. A null activity is rejected with a NullPointerException.
 * The fields are package-private, so this class can set them directly. Whether each call yields a
 * new object depends on the provider passed in. In the component, settings and music are cached,
 * while the presenter and effect player are fetched again each time.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.util2.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModeSelectActivity_MembersInjector implements MembersInjector<ModeSelectActivity> {
  private final Provider<ModeSelectPresenter> presenterProvider;

  private final Provider<AppComponent> appSettingsProvider;

  private final Provider<SoundManager> soundEffectPlayerProvider;

  private final Provider<com.solnotor.zhaonimei.game.SoundManager> musicPlayerProvider;

  public ModeSelectActivity_MembersInjector(
      Provider<ModeSelectPresenter> presenterProvider,
      Provider<AppComponent> appSettingsProvider,
      Provider<SoundManager> soundEffectPlayerProvider,
      Provider<com.solnotor.zhaonimei.game.SoundManager> musicPlayerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert soundEffectPlayerProvider != null;
    this.soundEffectPlayerProvider = soundEffectPlayerProvider;
    assert musicPlayerProvider != null;
    this.musicPlayerProvider = musicPlayerProvider;
  }

  public static MembersInjector<ModeSelectActivity> create(
      Provider<ModeSelectPresenter> presenterProvider,
      Provider<AppComponent> appSettingsProvider,
      Provider<SoundManager> soundEffectPlayerProvider,
      Provider<com.solnotor.zhaonimei.game.SoundManager> musicPlayerProvider) {
    return new ModeSelectActivity_MembersInjector(
        presenterProvider, appSettingsProvider, soundEffectPlayerProvider, musicPlayerProvider);
  }

  @Override
  public void injectMembers(ModeSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each provider is called once per injection.
    // Injecting the same activity again replaces all four with whatever the providers return at
    // that moment.
    instance.presenter = presenterProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.soundEffectPlayer = soundEffectPlayerProvider.get();
    instance.musicPlayer = musicPlayerProvider.get();
  }
}
