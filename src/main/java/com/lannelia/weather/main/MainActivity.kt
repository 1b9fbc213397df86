/*
 * Shows the current weather on the main screen, either for the device's last known location or for
 * a city typed into a search dialog. onCreate lists the Lottie asset names and builds a
 * WeatherController with the lifecycle, those names and this activity. It then either asks for
 * fine location or records that permission is already held. onResume fetches the location when
 * permission is held and asks the controller to load an animation. The controller reports back
 * through showForecast, showAnimation and showError, which fill the four text views and the Lottie
 * view. A menu button adds search, refresh and store-page entries.
 */
package com.lannelia.weather.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import io.reactivex.functions.Consumer

import timber.log.Timber

import com.airbnb.lottie.LottieAnimationView
import com.lannelia.data.model.UiForecast
import com.lannelia.weather.main.controllers.WeatherController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.jarl.weatherapp.weather.sweet.release.R
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton
import com.nightonke.boommenu.BoomMenuButton

class MainActivity : AppCompatActivity(), WeatherController.WeatherView {


    /**
     * Reassigned on every fetchLocation call and only read there.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var weatherController: WeatherController
    /**
     * Filled in onCreate from the file names in the lottieanim asset folder and handed to the
     * controller.
     */
    private var animationNames: List<String> = emptyList()
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Gates the fetch in onResume. It becomes true when onCreate finds the permission already
     * granted or when a last-location request succeeds. After a denial it stays false, so onResume
     * does not fetch.
     */
    private var hasLocationPermission =  false

    /**
     * Cleared on every onPause.
     */
    private val pauseDisposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Holds the permission-request subscriptions. Clearing them in onDestroy disposes them, so a
     * result arriving after the activity is gone is not delivered.
     */
    private val destroyDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * When the permission is granted this goes straight to fetchLocation; when denied it shows the
     * permission-denied string and blanks the other three views. Each call adds another
     * subscription to destroyDisposables, so repeated refresh taps accumulate subscriptions until
     * onDestroy.
     */
    private fun requestLocationPermission() {
        Timber.d("REQUESTING PERMISSION THEN LOCATION")
        com.tbruyelle.rxpermissions2.RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(granted: Boolean) {
                    if (granted) {
                        Timber.d("LOCATION PERM GRANTED")
                        fetchLocation()
                    } else {
                        Timber.d("LOCATION PERM DENIED")
                        findViewById<TextView>(R.id.textView_location).text = getString(R.string.string_perm_denied)
                        findViewById<TextView>(R.id.textView_main_temp).text = ""
                        findViewById<TextView>(R.id.textView_max_min_temp).text = ""
                        findViewById<TextView>(R.id.textView_desc).text = ""
                    }
                }
            }).apply { destroyDisposables.add(this) }
    }

    /**
     * Called only from the grant branch of requestLocationPermission and from onResume when
     * hasLocationPermission is true. It reads the fused provider's cached last location. A null
     * location shows the unknown-location string, a failed task shows the exception message, and
     * both blank the other three views.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        Timber.d("REQUESTING LOCATION")
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient
            .lastLocation
            .addOnSuccessListener(object : OnSuccessListener<Location?> {
                override fun onSuccess(location: Location?) {
                    // A successful task means the permission was usable, so later onResume calls
                    // fetch again without asking.
                    hasLocationPermission = true
                    Timber.d("LOCATION SUCCESS")
                    if (location != null) {
                        // Coordinates are passed as decimal strings; for example, 48.8566 and
                        // 2.3522 become "48.8566" and "2.3522".
                        weatherController.loadForecastByCoordinates(location.latitude.toString(), location.longitude.toString())
                    } else {
                        findViewById<TextView>(R.id.textView_location).text = getString(R.string.string_unknown_last_location)
                        findViewById<TextView>(R.id.textView_main_temp).text = ""
                        findViewById<TextView>(R.id.textView_max_min_temp).text = ""
                        findViewById<TextView>(R.id.textView_desc).text = ""
                    }
                }
            }).addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Timber.d("LOCATION FAIL")
                    findViewById<TextView>(R.id.textView_location).text = e.localizedMessage
                    findViewById<TextView>(R.id.textView_main_temp).text = ""
                    findViewById<TextView>(R.id.textView_max_min_temp).text = ""
                    findViewById<TextView>(R.id.textView_desc).text = ""
                }
            })
    }

    private fun clearPauseDisposables() {
        pauseDisposables.clear()
    }

    private fun clearDestroyDisposables() {
        destroyDisposables.clear()
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the screen decorations such as the
        // status bar.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        firebaseAnalytics =
            FirebaseAnalytics.getInstance(this);
        // Only the names inside the lottieanim folder are listed, without the folder prefix.
        animationNames = assets.list("lottieanim")!!.asList()
        weatherController = WeatherController(lifecycle, animationNames, this)
        // Lottie leaves merge paths off unless they are enabled here, so animations that use them
        // need this call.
        findViewById<LottieAnimationView>(R.id.lottie).enableMergePathsForKitKatAndAbove(true)
        findViewById<LottieAnimationView>(R.id.lottie).useHardwareAcceleration(true)

        // Without permission, the request runs now and fetches at once if granted. With
        // permission, the fetch is left to onResume, which follows onCreate.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
        } else {
            hasLocationPermission = true
            Timber.d("ON CREATE ALREADY HAVING PERMISSION")
        }

        // Entries appear in the order their builders are added: search, refresh, then the heart.
        val boomMenuButton: BoomMenuButton = findViewById<BoomMenuButton>(R.id.bmb)
        boomMenuButton.setNormalColor(ContextCompat.getColor(this, R.color.md_blue_400))

        val searchBuilder = SimpleCircleButton.Builder()
            .normalImageRes(R.drawable.ic_search)
            .listener {
                // Confirming the dialog logs a Firebase SEARCH event with the raw text. It then
                // loads the forecast for the trimmed name; for example, "  Paris " becomes
                // "Paris".
                com.ui.dialog.TextInputDialog(this@MainActivity, R.style.TintTheme)
                    .setColorRes(R.color.md_blue_400)
                    .setTitle(getString(R.string.string_search))
                    .setMessage(getString(R.string.string_get_weather_for_loc))
                    .setIcon(R.drawable.ic_search)
                    .setValidator(getString(R.string.string_invalid), object : com.ui.dialog.TextInputDialog.InputValidator {
                        // Rejects input that is empty after trimming
                        override fun validate(text: String?): Boolean {
                            return text!!.trim().matches(Regex(".+"))
                        }
                    })
                    .setConfirmButton(
                        android.R.string.ok,
                        object : com.ui.dialog.TextInputDialog.InputCallback {
                            override fun onConfirm(text: String?) {
                                val bundle = Bundle()
                                bundle.putString("content", text)

                                firebaseAnalytics
                                    ?.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)


                                weatherController.loadForecastByCity(text!!.trim())

                            }
                        })
                    .show()
            }
        boomMenuButton.addBuilder(searchBuilder)

        val refreshBuilder = SimpleCircleButton.Builder()
            .normalImageRes(R.drawable.ic_menu_refresh)
            .listener {
                // Refresh reruns the whole permission flow instead of calling fetchLocation
                // directly. A denied permission is asked for again, and a granted one makes
                // RxPermissions emit true, which leads to a fresh location fetch.
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.string_refreshed),
                    Toast.LENGTH_SHORT
                ).show()
                requestLocationPermission()
            }
        boomMenuButton.addBuilder(refreshBuilder)

        val shareBuilder = SimpleCircleButton.Builder()
            .normalImageRes(R.drawable.ic_favorite_black_48dp)
            .listener {
                // The heart entry logs a SHARE event with content HEART and opens this app's own
                // store listing, built from its package name.
                val bundle = Bundle()
                bundle.putString("content", "HEART")

                firebaseAnalytics
                    ?.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
                val appPackageName: String = packageName
                // Any failure to open the store page is passed to Timber.d and otherwise ignored, so
                // the menu click never crashes.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                } catch (anfe: Exception) {
                    Timber.d(anfe.localizedMessage)
                }
            }
        boomMenuButton.addBuilder(shareBuilder)
    }


    override fun onDestroy() {
        clearDestroyDisposables()
        super.onDestroy()
    }

    override fun onPause() {
        clearPauseDisposables()
        super.onPause()
    }

    /**
     * Runs after onCreate and after every return to the foreground, so the location and animation
     * are reloaded each time the activity becomes visible.
     */
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        if(hasLocationPermission) {
            fetchLocation()
        }
        weatherController.loadAnimation()
    }

    /**
     * Temperatures are rounded half up to whole numbers before the degree sign. For example, temp
     * 21.6, min 18.4 and max 24.5 show as "22°" and "18° - 25°". Only the first weather entry's
     * description is shown, with its first letter capitalized, and an empty list shows the
     * missing-description string.
     */
    override fun showForecast(uiForecast: UiForecast) {
        findViewById<TextView>(R.id.textView_location).text =
            uiForecast.name
        findViewById<TextView>(R.id.textView_main_temp).text =
            "${Math.round(uiForecast.temp)}°"
        findViewById<TextView>(R.id.textView_max_min_temp).text = "${Math.round(uiForecast.tempMin)}° - ${Math.round(uiForecast.tempMax)}°"
        if (uiForecast.weatherList.isNotEmpty())
            findViewById<TextView>(R.id.textView_desc).text =
                org.apache.commons.lang3.StringUtils.capitalize(uiForecast.weatherList[0].description)
        else
            findViewById<TextView>(R.id.textView_desc).text =
                getString(R.string.string_missing_desc)
    }

    /**
     * Sets, starts and loops the named animation, then tells the controller it has been shown.
     */
    override fun showAnimation(animationName: String) {
        findViewById<LottieAnimationView>(R.id.lottie).setAnimation(animationName)
        findViewById<LottieAnimationView>(R.id.lottie).playAnimation()
        findViewById<LottieAnimationView>(R.id.lottie).loop(true)
        weatherController.onAnimationShown()
    }

    /**
     * The error text takes the place of the location name and the other three views are cleared,
     * matching the denied-permission and failed-location paths.
     */
    override fun showError(string: String) {
        findViewById<TextView>(R.id.textView_location).text = string
        findViewById<TextView>(R.id.textView_main_temp).text =""
        findViewById<TextView>(R.id.textView_max_min_temp).text=""
        findViewById<TextView>(R.id.textView_desc).text = ""
    }

}
