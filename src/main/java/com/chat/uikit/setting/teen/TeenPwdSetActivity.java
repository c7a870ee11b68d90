package com.chat.uikit.setting.teen;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The teen-mode password screen; its password logic is not part of this code base yet.
 */
public class TeenPwdSetActivity extends AppCompatActivity {
}
