package com.solrivo.crop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Image crop screen started by the dashboard's image callbacks; only the class exists so far.
 */
public class CropImageActivity extends AppCompatActivity {
}
