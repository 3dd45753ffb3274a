/*
 * Registers the ADHD test with Dagger multibindings. It adds one metadata entry to the set of test
 * descriptions. It also adds Pair entries that key providers of the questionnaire fragment, report
 * fragment and report generator by the test id. The Named qualifiers keep the two fragment sets
 * apart, and each Provider defers creating its object until get is called.
 */
package com.oblatro.lines.braintest.adhd

import com.oblatro.lines.braintest.base.BrainTestDescription
import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment
import com.oblatro.lines.braintest.base.BrainTestReportFragment
import com.oblatro.lines.braintest.base.BrainTestReportGenerator
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
object AdhdDaggerModule {

    /**
     * Every binding here uses this key, which ties the description, both fragments and the
     * generator to the same test.
     */
    const val BRAIN_TEST_ID = "adhd_test"

    @Provides
    @Singleton
    @IntoSet
    fun provideBrainTestDescription(): BrainTestDescription {
        // Fixed metadata for the test: 18 questions, a 3 to 5 minute estimate, no timer, and
        // resource ids for its texts, images and three promise items.
        return BrainTestDescription(
            id = BRAIN_TEST_ID,
            nameResId = R.string.adhd_test,
            previewLargeResId = R.drawable.img_adhd_test_preview_large,
            previewSmallResId = R.drawable.img_adhd_test_preview_small,
            descriptionHeaderResId = R.drawable.img_adhd_test_desciption_header,
            minDurationMinutes = 3,
            maxDurationMinutes = 5,
            timerEnabled = false,
            questionCount = 18,
            descriptionTextSection1ResId = R.string.adhd_description_section_1,
            descriptionTextSection2ResId = R.string.adhd_description_section_2,
            promise1IconResId = R.drawable.ic_adhd_test_promise_1,
            promise1TextResId = R.string.adhd_test_promise_1,
            promise2IconResId = R.drawable.ic_adhd_test_promise_2,
            promise2TextResId = R.string.adhd_test_promise_2,
            promise3IconResId = R.drawable.ic_adhd_test_promise_3,
            promise3TextResId = R.string.adhd_test_promise_3
        )
    }

    @Provides
    @IntoSet
    @Named("brain_test_questionnaire_fragment")
    fun provideQuestionnaireFragment(): Pair<String, Provider<BrainTestQuestionnaireFragment>> {
        // Each get call builds a new fragment instead of reusing one.
        return (BRAIN_TEST_ID to Provider { AdhdTestQuestionnaireFragment.newInstance() })
    }

    @Provides
    @IntoSet
    @Named("brain_test_report_fragment")
    fun provideReportFragment(): Pair<String, Provider<BrainTestReportFragment>> {
        return (BRAIN_TEST_ID to Provider { AdhdTestReportFragment.newInstance() })
    }

    /**
     * Wraps the injected Provider so the set holds a Provider<BrainTestReportGenerator>. The
     * generator is only obtained when get is called, and nothing is cached here.
     */
    @Provides
    @IntoSet
    fun provideReportGenerator(provider: Provider<AdhdTestReportGenerator>): Pair<String, Provider<BrainTestReportGenerator>> {
        return BRAIN_TEST_ID to Provider { provider.get() }
    }
}
