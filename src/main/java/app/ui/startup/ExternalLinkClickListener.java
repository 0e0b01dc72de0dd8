/*
 * One click listener shared by several screens. kind selects the action, and target is cast to the
 * screen type that action needs, so pairing a kind with the wrong target throws ClassCastException
 * on click. The actions finish boarding, start a sign-in coroutine, open a store page, a chat link
 * or an email draft, or navigate up.
 */
package app.ui.startup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.activity.Boarding;
import xyz.valnelix.zakowatt.presentation.activity.Welcome;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.About;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.PaymentAssistant;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Support;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionResult;

public final class ExternalLinkClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick the cases below; any other value navigates up from a QuestionResult.
     */
    public final int kind;
    public final Object target;

    public ExternalLinkClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Boarding boarding = (Boarding) target;
                boarding.completeBoarding();
                break;
            case 1:
                Welcome welcome = (Welcome) target;
                // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(welcome), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WelcomeGoogleSignIn(false, welcome));
                break;
            case 2:
                About about = (About) target;
                try {
                    about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")));
                } catch (ActivityNotFoundException ignored) {
                    about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                }
                break;
            case 3:
                PaymentAssistant paymentAssistant = (PaymentAssistant) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/example_channel"));
                // A chooser asks the user to pick the app each time, even when a default handler
                // is set.
                paymentAssistant.startActivity(Intent.createChooser(intent, paymentAssistant.getString(R.string.choose)));
                break;
            case 4:
                Support support = (Support) target;
                // SENDTO with a mailto URI limits the choice to email apps, and the subject comes
                // from a string resource.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@app.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, support.getString(R.string.improvement));
                support.startActivity(Intent.createChooser(emailIntent, support.getString(R.string.choose)));
                break;
            default:
                QuestionResult questionResult = (QuestionResult) target;
                FragmentKt.findNavController(questionResult).navigateUp();
                break;
        }
    }
}
