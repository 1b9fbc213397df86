/*
 * Checks the animation on the main screen in two ways. First, an animation from a fixed set
 * appears, survives 59 seconds of a virtual computation clock and is replaced when that clock
 * reaches 60 seconds. Second, WeatherController never reports the same animation twice in a row.
 * The first test makes computation work wait on a TestScheduler, so time moves only when the test
 * advances it. The second makes io and main-thread work run at once on the calling thread. The
 * @After reset of both plugin classes keeps these scheduler swaps from leaking into later tests in
 * the same JVM.
 */
package com.lannelia.weather.main;

import static com.lannelia.weather.main.Harness.launch;
import static com.lannelia.weather.main.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.airbnb.lottie.LottieAnimationView;
import com.jarl.weatherapp.weather.sweet.release.R;
import com.lannelia.data.model.UiForecast;
import com.lannelia.weather.main.controllers.WeatherController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Reads LottieAnimationView's private animationName field by reflection, because the test
     * needs the name it was last given, such as lottieanim/sun.json. If the library drops or
     * renames that field, getDeclaredField throws NoSuchFieldException and the test errors instead
     * of failing an assertion.
     */
    private static String animationName(LottieAnimationView view) throws Exception {
        Field name = LottieAnimationView.class.getDeclaredField("animationName");
        name.setAccessible(true);
        return (String) name.get(view);
    }

    @Test
    public void playsAnAnimationAndAnotherOneAMinuteLater() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Must be set before launch, because the handler applies only when code later asks for the
        // computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity activity = launch();
        LottieAnimationView lottie = activity.findViewById(R.id.lottie);
        // A loaded composition with progress above zero means the first animation has been set and
        // has started playing.
        waitFor(() -> lottie.getComposition() != null && lottie.getProgress() > 0);
        String first = animationName(lottie);
        // Passing the name as the message shows the actual value when the pattern does not match.
        assertTrue(first, first.matches("lottieanim/(sun|cloud|rain)\\.json"));

        // At 59 virtual seconds, with the main looper drained, the name must be unchanged. One
        // more second, reaching 60, must bring a different one.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, animationName(lottie));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The swap is awaited by polling rather than checked at once, since loading the new
        // composition may finish on other threads.
        waitFor(() -> !first.equals(animationName(lottie)) && lottie.getComposition() != null);
        assertTrue(animationName(lottie).startsWith("lottieanim/"));
    }

    @Test
    public void anAnimationIsNotPickedTwiceInARow() {
        // Trampoline runs each task on the calling thread, so showAnimation has already been
        // called when loadAnimation returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<String> shown = new ArrayList<>();
        // The one-element array lets the anonymous owner return the registry that is built with
        // that owner. A plain local variable could not be read inside its own initialiser.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        lifecycle[0] = new LifecycleRegistry(new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle[0];
            }
        });
        // The list holds plain names, yet the assertion below expects every shown value to start
        // with lottieanim/.
        WeatherController controller = new WeatherController(lifecycle[0], Arrays.asList("a", "b", "c", "d"),
                new WeatherController.WeatherView() {
                    public void showForecast(UiForecast forecast) {
                    }

                    public void showAnimation(String s) {
                        shown.add(s);
                    }

                    public void showError(String err) {
                    }
                });
        // Fifty calls give 49 neighbouring pairs. A uniform pick among four names that ignored the
        // previous one would avoid every repeat with chance (3/4)^49, about 0.00000075.
        for (int i = 0; i < 50; i++) {
            controller.loadAnimation();
        }
        assertTrue(shown.size() == 50 && shown.get(0).startsWith("lottieanim/"));
        for (int i = 1; i < shown.size(); i++) {
            assertNotEquals(shown.get(i - 1), shown.get(i));
        }
    }
}
