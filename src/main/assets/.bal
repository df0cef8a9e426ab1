LS_main 320x480_1
# type name parent left top width height visible text
Panel pnlsplash activity 0 0 320 430 0
Panel pnlmain activity 0 0 320 430 1
Label lbltitle1 pnlmain 10 10 300 40 1
Label lbltitle2 pnlmain 10 50 300 40 1
Button btnstart pnlmain 10 96 100 50 1 Start
Button btnreset pnlmain 120 100 90 40 0 Reset
Button btnclear pnlmain 220 100 90 40 0 Clear
Button btncalib pnlmain 10 150 100 50 1 Calibrate
EditText edtextcalib pnlmain 113 150 120 50 0
Button btngo pnlmain 233 150 60 50 0 Go
Panel pnlmass pnlmain 60 224 200 100 1
Label lblmass pnlmain 100 224 120 100 1 ---
Label lblmassunit pnlmain 220 224 40 100 1
Label lbllatesttemptime pnlmain 100 300 160 24 1 --- ---
Label lblmassavgavg pnlmain 225 244 40 30 1
Panel pnlmassavg pnlmain 60 348 200 60 1
Label lblmassavg pnlmain 70 348 140 60 1
Label lblmassunitavg pnlmain 220 378 40 30 1
Label lblbattxt pnlmain 10 410 300 20 1
Panel pnlsettings activity 0 0 320 430 0
Panel pnlsetunits pnlsettings 0 20 320 60 1
Label lblsetunits pnlsettings 0 20 320 60 1 Units
RadioButton radiobutton1 pnlsettings 150 30 80 40 1 Fahrenheit
RadioButton radiobutton2 pnlsettings 235 30 80 40 1 Celsius
Panel pnlreview activity 40 140 240 160 0
Label lblreview pnlreview 10 10 220 80 1
Button btnreview1 pnlreview 10 100 100 50 1 Rate
Button btnreview2 pnlreview 130 100 100 50 1 Exit
