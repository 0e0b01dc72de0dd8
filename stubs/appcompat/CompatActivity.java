// Invented name of androidx.appcompat.app.AppCompatActivity.
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
