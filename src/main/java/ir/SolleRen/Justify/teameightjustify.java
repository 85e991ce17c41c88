/*
 * Justifies text inside an Android TextView by measuring how the view itself lays the text out,
 * through the support helper. Each entry point first snapshots the view's current line breaks into
 * _textstore, then rebuilds the text one line at a time and restores the view's original text at
 * the end. _justifylines stretches a line by widening its spaces, then removing spaces until it
 * fits again. _justifywithkashida stretches words by inserting tatweel characters, then trims
 * tatweels until the line fits again. The helpers share the mutable fields _builder, _index,
 * _minscore, _bestpos and _kashidacount, and each call overwrites them. _initialize must run first
 * so that the support object and the letter sets exist.
 */
package ir.SolleRen.Justify;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import ir.SolleRen.JustifySupport.SolleRenJustifySupport;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class teameightjustify extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded from the first instance's class and then shared by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, but the class globals below run on every
        // initialize call, which resets all the fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.SolleRen.Justify.teameightjustify");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", teameightjustify.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 

public Common __c = null;
public SolleRenJustifySupport _support = null;
/**
 * Filled by _storelines and read through _getlinecount and _getlinetext; it describes the line
 * breaks of the most recent snapshot only.
 */
public _textstorer _textstore = null;
public String _elapsedseconds = "";
public String _statusmessage = "";
public String _starttime = "";
/**
 * Number of words that received a kashida in the last _justifywords call; _justifywithkashida
 * divides the spare width by it.
 */
public int _kashidacount = 0;
/**
 * Shared by _removespacestofit, _trimkashidatofit and _replaceoccurrence, each of which
 * re-initializes it before use.
 */
public StringBuilderWrapper _builder = null;
public int _index = 0;
public Regex.MatcherWrapper _matcher = null;
public int _foundpos = 0;
public int _minscore = 0;
public int _bestpos = 0;
public String _nonconnectingletters = "";
public String _connectingletters = "";
public String _allletters = "";
public String  _getlibraryinfo() throws Exception{
String _s = "";
_s = "This library is provided by AcmeLabs";
_s = _s+__c.CRLF+"Telegram Channel : @AcmeLabs";
_s = _s+__c.CRLF+"Website : www.acmelabs.example";
_s = _s+__c.CRLF+"Email : info@acmelabs.example";
_s = _s+__c.CRLF+"Please don't use this lib without donation";
__c.Log(_s);
return _s;
}
public String  _class_globals() throws Exception{
_support = new SolleRenJustifySupport();
_textstore = new _textstorer();
_elapsedseconds = "";
_statusmessage = "";
_starttime = "";
_kashidacount = 0;
_builder = new StringBuilderWrapper();
_index = 0;
_matcher = new Regex.MatcherWrapper();
_foundpos = 0;
// 999 is a sentinel above any real score: real scores start at 101 and only go down, to at least
// 92.
_minscore = 999;
_bestpos = -1;
_nonconnectingletters = "\u0627 \u0623 \u0625 \u0622 \u062f \u0630 \u0631 \u0632 \u0698 \u0624 \u0648 \u0621 \u0627\u064b";
_connectingletters = "\u0628 \u067e \u062a \u062b \u062c \u0686 \u062d \u062e \u0633 \u0634 \u0635 \u0636 \u0637 \u0638 \u0639 \u063a \u0641 \u0642 \u06a9 \u0643 \u06af \u0644 \u0645 \u0646 \u0647 \u0629 \u06c0 \u06cc \u064a \u0626";
// The joined set also contains spaces, and String.contains("") is always true, so callers must
// exclude " " and "" explicitly.
_allletters = _nonconnectingletters+" "+_connectingletters;
return "";
}
/**
 * Returns the absolute index of the first non-whitespace run at or after _startpos, or 0 when
 * there is none. Example: for "a  cd ef" with _startpos 1, the tail is "  cd ef", the match starts
 * at 2 and the result is 3; its last space is at 6, so 3 is kept. A tail with no space gives a
 * bound of _startpos-1, so any match in it returns 0. An out-of-range _startpos is caught and also
 * returns 0.
 */
public int  _findnextwordstart(String _regtext,int _startpos) throws Exception{
try {
_foundpos = 0;
_matcher = Regex.Matcher("\\S+",_regtext.substring(_startpos));
if (_matcher.Find()) { 
_foundpos = _matcher.GetStart(0)+_startpos;};
// a match at or after the last space is not treated as a next word
if (_foundpos>=_regtext.substring(_startpos).lastIndexOf(" ")+_startpos) { 
_foundpos = 0;};
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 };
return _foundpos;
}
public int  _getlinecount() throws Exception{
return _textstore.LineCount;
}
public String  _getlinetext(int _line) throws Exception{
return _textstore.TextByLine[_line-1];
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _justifylines(ConcreteViewWrapper _tv,String _txt,boolean _justifylastline,float _maxcompressratio) throws Exception{
LabelWrapper _lbl = null;
int _linecount = 0;
int _i = 0;
String _strreturn = "";
String _cpyotxt = "";
// The start time is kept as a string and parsed back when the elapsed time is computed at the end.
_starttime = BA.NumberToString(DateTime.getNow());
_statusmessage = "";
_elapsedseconds = BA.NumberToString(0);
// The view's current text is saved because the view is reused as the measuring label and its text
// is overwritten for every line.
_cpyotxt = _support.getText((TextView) _tv.getObject());
_strreturn = "";
// the label wraps the given view itself, so measurements use its width, typeface and size
_lbl = new LabelWrapper();
_lbl.setObject((TextView) _tv.getObject());
_lbl.setText(_txt.trim());
// Tabs become three spaces before the snapshot, so the stored breaks and the later measurements
// see the same text.
if (_lbl.getText().contains("\t")) { 
_lbl.setText(_lbl.getText().replace("\t","   "));};
_storelines(_lbl.getObject());
_linecount = _getlinecount();
for (_i = 0; _i <= _linecount-1; _i++) {
_lbl.setText(_getlinetext(_i+1).trim());
// Compares the measured text width, truncated to int, with the view width. Example: 270px of text
// in a 300px view gives 0.9, which passes through unchanged when _maxcompressratio is 0.95 and is
// justified when it is 0.8.
if ((double) (int) _support.getTextWidth(ba,_lbl.getObject(),_lbl.getTypeface(),_lbl.getTextSize())/_lbl.getWidth()<=_maxcompressratio) { 
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else 
{ 
if (_i==_linecount-1 && _justifylastline==__c.False) { 
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else {
// A line with no space, or with at most one character, has no gap to widen, so it is kept as it
// is.
if (_lbl.getText().trim().contains(" ")==__c.False || _lbl.getText().trim().length()<=1) { 
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else {
// widen spaces until the line wraps, then remove spaces until it fits again
while (_support.getLinesCount(_lbl.getObject())<=1) {
// Every pass doubles each gap (1, 2, 4, 8 spaces), so the line wraps after a few passes, and
// _removespacestofit then walks the surplus back.
_lbl.setText(_lbl.getText().replace(" ","  "));
 }
;
_lbl.setText(_removespacestofit(_lbl));
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 };
 };
 }
};
// Puts the saved text back into the view.
_lbl.setText(_cpyotxt);
// DateTime.getNow is in milliseconds, so dividing by 1000 gives seconds.
_elapsedseconds = BA.NumberToString((DateTime.getNow()-Double.parseDouble(_starttime))/(double)1000);
_statusmessage = BA.NumberToString(_linecount)+" Lines justified in "+_elapsedseconds+" seconds";
return _strreturn;
}
public String  _justifywithkashida(ConcreteViewWrapper _tv,String _txt,boolean _justifylastline,float _maxcompressratio,boolean _trybestposition) throws Exception{
LabelWrapper _lbl = null;
String _strreturn = "";
String _cpyotxt = "";
String _tmpstr = "";
int _tatweelwidth = 0;
int _curkashidalen = 0;
int _curlines = 0;
int _linecount = 0;
int _i = 0;
int _ky = 0;
_starttime = BA.NumberToString(DateTime.getNow());
_statusmessage = "";
_elapsedseconds = BA.NumberToString(0);
// Resets the shared cursor, which the trimming helper later reuses.
_index = 0;
_cpyotxt = _support.getText((TextView) _tv.getObject());
// the label wraps the given view itself, so measurements use its width, typeface and size
_lbl = new LabelWrapper();
_lbl.setObject((TextView) _tv.getObject());
// width of a single tatweel character
_lbl.setText("\u0640");
// The measured width of one tatweel turns spare pixels into a tatweel count inside the loop below.
_tatweelwidth = (int) _support.getTextWidth(ba,_lbl.getObject(),_lbl.getTypeface(),_lbl.getTextSize());
_strreturn = "";
_lbl.setText(_txt);
if (_lbl.getText().contains("\t")) { 
_lbl.setText(_lbl.getText().replace("\t","   "));};
_storelines(_lbl.getObject());
_linecount = _getlinecount();
for (_i = 0; _i <= _linecount-1; _i++) {
_lbl.setText(_getlinetext(_i+1).trim());
if ((double) (int) _support.getTextWidth(ba,_lbl.getObject(),_lbl.getTypeface(),_lbl.getTextSize())/_lbl.getWidth()<=_maxcompressratio) { 
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else {
if (_i==_linecount-1 && _justifylastline==__c.False) { 
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else {
// Unlike _justifylines there is no space check here, because a kashida can stretch a single word.
if (_lbl.getText().trim().length()<=1) { 
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else {
// A trial insertion, used only to test whether the line has any letter that can take a kashida;
// the result itself is discarded.
_tmpstr = _insertkashidafirst(_lbl.getText(),"\u0640\u0640");
if (_tmpstr.contains("\u0640")) { 
// Round 1 gives every eligible word one tatweel. On later rounds, each word already holds a
// tatweel, so the insert helpers replace its first tatweel with a longer run and lengthen the
// stretch in place. The loop stops early once the line wraps, and the overshoot is trimmed after
// the loop.
for (_ky = 1; _ky <= 5; _ky++) {
if (_ky==1) { 
_lbl.setText(_justifywords(_lbl.getText(),_trybestposition,"\u0640"));};
_curlines = _support.getLinesCount(_lbl.getObject());
if (_curlines<=1) { 
// spread the remaining width over the words that received a kashida
_curkashidalen = (int) (__c.Floor((_lbl.getWidth()-(int) _support.getTextWidth(ba,_lbl.getObject(),_lbl.getTypeface(),_lbl.getTextSize()))/(double)_tatweelwidth));
// Example: a 300px view, 250px of text and a 6px tatweel give floor(50/6)=8 tatweels; shared
// across 3 kashida words this is ceil(8/3)=3 per word.
_curkashidalen = (int) (__c.Ceil((_curkashidalen/(double)_kashidacount)));
if (_curkashidalen<=1) { 
// The floor of 2 makes each round replace a single tatweel with at least two, so every round grows
// the line.
_curkashidalen = 2;};
_lbl.setText(_justifywords(_lbl.getText(),_trybestposition,_repeat("\u0640",_curkashidalen)));
 }else if(_curlines>1) { 
break;
 }}
;
_lbl.setText(_trimkashidatofit(_lbl));
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 }else {
// No eligible letter was found, so the line is kept unchanged.
_strreturn = _strreturn+_lbl.getText()+__c.CRLF;
 };
 };
 };
 }
};
_lbl.setText(_cpyotxt);
_elapsedseconds = BA.NumberToString((DateTime.getNow()-Double.parseDouble(_starttime))/(double)1000);
_statusmessage = BA.NumberToString(_linecount)+" Lines justified in "+_elapsedseconds+" seconds";
return _strreturn;
}
/**
 * Looks at each letter in _connectingletters together with its previous letter and the two letters
 * after it; positions outside the word read as " ". It scores each candidate and inserts _kashida
 * right after the lowest-scoring letter. A word that already contains a tatweel is not rescored:
 * its first tatweel is replaced by _kashida.
 */
public String  _insertkashidabest(String _word,String _kashida) throws Exception{
String[] _currentprev;
String[] _currentnext;
String[] _currentnext2;
String[] _currentletter;
int[] _scores;
int _k = 0;
_currentprev = new String[_word.length()];
Arrays.fill(_currentprev,"");
_currentnext = new String[_word.length()];
Arrays.fill(_currentnext,"");
_currentnext2 = new String[_word.length()];
Arrays.fill(_currentnext2,"");
_currentletter = new String[_word.length()];
Arrays.fill(_currentletter,"");
_scores = new int[_word.length()];
_minscore = 999;
_bestpos = -1;
if (_word.contains("\u0640")) { 
_word = _replaceoccurrence(_word,_kashida,"\u0640",__c.False);}
else {
// every connecting letter gets a score; the lowest score marks the preferred kashida position
for (_k = 0; _k <= _word.length()-1; _k++) {
if ((_connectingletters.contains(BA.ObjectToString(_word.charAt(_k)))) && (_word.charAt(_k)!=BA.ObjectToChar("")) && (_word.charAt(_k)!=BA.ObjectToChar(" "))) { 
// The cases are tried in order (first, last, second-to-last index), so the first match wins. In a
// two-letter word, index 1 is the last index and takes case 1 rather than case 2. A one-letter
// word takes case 0.
switch (BA.switchObjectToInt(_k,0,_word.length()-1,_word.length()-2)) {
case 0: {
_currentletter[_k] = _word.substring(_k,_k+1);
_currentprev[_k] = " ";
if (_word.length()>1) { 
_currentnext[_k] = _word.substring(_k+1,_k+1+1);}
else {
_currentnext[_k] = " ";};
if (_word.length()>2) { 
_currentnext2[_k] = _word.substring(_k+2,_k+2+1);}
else {
_currentnext2[_k] = " ";};
 break; }
case 1: {
_currentletter[_k] = _word.substring(_k,_k+1);
_currentnext[_k] = " ";
_currentnext2[_k] = " ";
_currentprev[_k] = _word.substring(_k-1,_k);
 break; }
case 2: {
_currentletter[_k] = _word.substring(_k,_k+1);
_currentnext[_k] = _word.substring(_k+1,_k+1+1);
_currentnext2[_k] = " ";
_currentprev[_k] = _word.substring(_k-1,_k);
 break; }
default: {
_currentletter[_k] = _word.substring(_k,_k+1);
if (_word.length()>_k+1) { 
_currentnext[_k] = _word.substring(_k+1,_k+1+1);}
else {
_currentnext[_k] = " ";};
if (_word.length()>_k+2) { 
_currentnext2[_k] = _word.substring(_k+2,_k+2+1);}
else {
_currentnext2[_k] = " ";};
_currentprev[_k] = _word.substring(_k-1,_k);
 }
}
;
// A letter qualifies only if it is followed by a real letter from _allletters and is not the
// excluded letter. The empty and space checks are needed because _allletters contains both.
if ((_allletters.contains(_currentnext[_k])) && (_currentnext[_k].equals("")==__c.False) && (_currentnext[_k].equals(" ")==__c.False) && (_currentletter[_k].equals("\u0621")==__c.False)) { 
_scores[_k] = 101;
// The first four listed letters lose 5 points. The fifth loses 2, but only when it follows a
// connecting letter and is followed by one of the listed letters; for the first three of these,
// the next letter must also end the word.
switch (BA.switchObjectToInt(_currentletter[_k],"\u0633","\u0634","\u0635","\u0636","\u0628")) {
case 0: 
case 1: 
case 2: 
case 3: {
_scores[_k] = _scores[_k]-5;
 break; }
case 4: {
if (_connectingletters.contains(_currentprev[_k]) && (_currentprev[_k].equals(" ")==__c.False)) { 
switch (BA.switchObjectToInt(_currentnext[_k],"\u0626","\u06cc","\u064a","\u0631","\u0632")) {
case 0: 
case 1: 
case 2: {
if (__c.Not(_allletters.contains(_currentnext2[_k]) && (_currentnext2[_k].equals(" ")==__c.False))) { 
_scores[_k] = _scores[_k]-2;};
 break; }
case 3: 
case 4: {
_scores[_k] = _scores[_k]-2;
 break; }
}
;};
 break; }
}
;
// A further 1 to 4 points are taken off depending on the next letter, some only when that letter
// ends the word. Example: a letter that loses 5 above and is followed by a case-3 letter scores
// 101-5-4=92, the lowest possible.
switch (BA.switchObjectToInt(_currentnext[_k],"\u0647","\u0629","\u06c0","\u062f","\u0630","\u06af","\u06a9","\u0643","\u0622","\u0627","\u0623","\u0625","\u0644","\u0642","\u0639","\u063a","\u0641","\u0624","\u0648")) {
case 0: 
case 1: 
case 2: {
if (__c.Not(_allletters.contains(_currentnext2[_k]) && (_currentnext2[_k].equals(" ")==__c.False))) { 
_scores[_k] = _scores[_k]-4;};
 break; }
case 3: 
case 4: {
_scores[_k] = _scores[_k]-4;
 break; }
case 5: 
case 6: 
case 7: {
if (__c.Not(_allletters.contains(_currentnext2[_k]) && (_currentnext2[_k].equals(" ")==__c.False))) { 
_scores[_k] = _scores[_k]-3;};
 break; }
case 8: 
case 9: 
case 10: 
case 11: {
_scores[_k] = _scores[_k]-3;
 break; }
case 12: {
if ((_currentnext2[_k].equals("\u0622")) || (_currentnext2[_k].equals("\u0627")) || (_currentnext2[_k].equals("\u0623")) || (_currentnext2[_k].equals("\u0625"))) { 
_scores[_k] = _scores[_k]-3;};
 break; }
case 13: 
case 14: 
case 15: 
case 16: {
if (__c.Not(_allletters.contains(_currentnext2[_k]) && (_currentnext2[_k].equals(" ")==__c.False))) { 
_scores[_k] = _scores[_k]-1;};
 break; }
case 17: 
case 18: {
_scores[_k] = _scores[_k]-1;
 break; }
}
;
// The comparison comes before the minimum is updated and uses a strict "greater than", so on equal
// scores the earliest position is kept.
if (_minscore>_scores[_k]) { 
_bestpos = _k;};
_minscore = (int) (__c.Min(_minscore,_scores[_k]));
 }else {
_scores[_k] = 999;
 };
 }else {
// 999 marks a non-candidate; these positions never reach the minimum update, so they can never be
// chosen.
_scores[_k] = 999;
 };
 }
;
if (_bestpos!=-1) { 
// Inserts the kashida right after the chosen letter. Example: best position 1 in "abcd" gives
// "ab"+kashida+"cd".
_word = _word.substring(0,_bestpos+1)+_kashida+_word.substring(_bestpos+1,_word.length());};
 };
return _word;
}
/**
 * Uses the same neighbour rules as _insertkashidabest but stops at the first qualifying letter,
 * without scoring.
 */
public String  _insertkashidafirst(String _word,String _kashida) throws Exception{
String[] _currentprev;
String[] _currentnext;
String[] _currentnext2;
String[] _currentletter;
int[] _scores;
int _k = 0;
_currentprev = new String[_word.length()];
Arrays.fill(_currentprev,"");
_currentnext = new String[_word.length()];
Arrays.fill(_currentnext,"");
_currentnext2 = new String[_word.length()];
Arrays.fill(_currentnext2,"");
_currentletter = new String[_word.length()];
Arrays.fill(_currentletter,"");
_scores = new int[_word.length()];
_minscore = 999;
_bestpos = -1;
if (_word.contains("\u0640")) { 
// Repeated calls grow an existing stretch: if the word holds one tatweel and _kashida is three
// tatweels, the word ends up with three.
_word = _replaceoccurrence(_word,_kashida,"\u0640",__c.False);}
else {
// takes the first connecting letter that is followed by a letter
for (_k = 0; _k <= _word.length()-1; _k++) {
if ((_connectingletters.contains(BA.ObjectToString(_word.charAt(_k)))) && (_word.charAt(_k)!=BA.ObjectToChar("")) && (_word.charAt(_k)!=BA.ObjectToChar(" "))) { 
switch (BA.switchObjectToInt(_k,0,_word.length()-1,_word.length()-2)) {
case 0: {
_currentletter[_k] = _word.substring(_k,_k+1);
_currentprev[_k] = " ";
if (_word.length()>1) { 
_currentnext[_k] = _word.substring(_k+1,_k+1+1);}
else {
_currentnext[_k] = " ";};
if (_word.length()>2) { 
_currentnext2[_k] = _word.substring(_k+2,_k+2+1);}
else {
_currentnext2[_k] = " ";};
 break; }
case 1: {
_currentletter[_k] = _word.substring(_k,_k+1);
_currentnext[_k] = " ";
_currentnext2[_k] = " ";
_currentprev[_k] = _word.substring(_k-1,_k);
 break; }
case 2: {
_currentletter[_k] = _word.substring(_k,_k+1);
_currentnext[_k] = _word.substring(_k+1,_k+1+1);
_currentnext2[_k] = " ";
_currentprev[_k] = _word.substring(_k-1,_k);
 break; }
default: {
_currentletter[_k] = _word.substring(_k,_k+1);
if (_word.length()>_k+1) { 
_currentnext[_k] = _word.substring(_k+1,_k+1+1);}
else {
_currentnext[_k] = " ";};
if (_word.length()>_k+2) { 
_currentnext2[_k] = _word.substring(_k+2,_k+2+1);}
else {
_currentnext2[_k] = " ";};
_currentprev[_k] = _word.substring(_k-1,_k);
 }
}
;
if ((_allletters.contains(_currentnext[_k])) && (_currentnext[_k].equals("")==__c.False) && (_currentnext[_k].equals(" ")==__c.False) && (_currentletter[_k].equals("\u0621")==__c.False)) { 
_scores[_k] = 101;
_bestpos = _k;
break;
 };
 }else {
_scores[_k] = 999;
 };
 }
;
if (_bestpos!=-1) { 
_word = _word.substring(0,_bestpos+1)+_kashida+_word.substring(_bestpos+1,_word.length());};
 };
return _word;
}
/**
 * Splits on single spaces and passes every piece through the chosen insert helper, then rejoins
 * the pieces with single spaces and trims the leading space.
 */
public String  _justifywords(String _word,boolean _trybestposition,String _kashida) throws Exception{
String[] _arr;
int _wordindex = 0;
int _k = 0;
String _kashidaword = "";
String _result = "";
_arr = Regex.Split(" ",_word);
_kashidacount = 0;
try {
_result = "";
for (_wordindex = 0; _wordindex <= _arr.length-1; _wordindex++) {
_k = _wordindex;
_kashidaword = (_trybestposition ? _insertkashidabest(_arr[_k],_kashida) : _insertkashidafirst(_arr[_k],_kashida));
// count the words that actually received a kashida
if (_kashidaword.trim().equals(_arr[_k].trim())==__c.False) { 
_arr[_k] = _kashidaword;
_kashidacount = _kashidacount+1;};
_result = _result+" "+_arr[_k];
_arr[_k] = "";
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// On failure the input line comes back unchanged, and _kashidacount holds only the words handled
// before the failure.
return _word;
 };
_word = _result.trim();
return _word;
}
public float  _getversion() throws Exception{
__c.Log("1.00");
return 1.0f;
}
/**
 * Removes one space per word gap, left to right. When _findnextwordstart returns 0 near the last
 * gap, _index restarts from the front, so the gaps shrink round-robin until the view shows one
 * line or no space is left after the cursor.
 */
public String  _removespacestofit(LabelWrapper _lbl) throws Exception{
String _strreturn = "";
_strreturn = _lbl.getText();
_builder.Initialize();
// The builder and the label get the same text so that each Remove on the builder can be written
// straight back to the label.
_lbl.setText(_builder.Append(_lbl.getText()).getObject());
_index = 0;
try {
while (_support.getLinesCount(_lbl.getObject())>1) {
_index = _lbl.getText().indexOf(" ",_index+1);
if (_index==-1) { 
break;};
_lbl.setText(_builder.Remove(_index,_index+1).getObject());
_index = _findnextwordstart(_lbl.getText(),_index);
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// On failure the text from before any removal is returned.
return _strreturn;
 };
_strreturn = _lbl.getText();
return _strreturn;
}
/**
 * Removes the last tatweel, then steps back to the last tatweel before the preceding space, which
 * lies in an earlier word. When none remains earlier, it wraps to the last tatweel again, so one
 * tatweel per word is removed from right to left until the line fits or none are left.
 */
public String  _trimkashidatofit(LabelWrapper _lbl) throws Exception{
String _strreturn = "";
int _linecount = 0;
_strreturn = _lbl.getText();
try {
_index = _lbl.getText().lastIndexOf("\u0640");
if (_index==-1) { 
return _lbl.getText();};
_linecount = _support.getLinesCount(_lbl.getObject());
_builder.Initialize();
_lbl.setText(_builder.Append(_lbl.getText()).getObject());
// remove tatweel characters from the end, one per word, until the line fits
while (_linecount>1 && _index!=-1) {
_lbl.setText(_builder.Remove(_index,_index+1).getObject());
// The search back from the removed position finds the space in front of the current word; the
// tatweel search on the next line then stays left of that space.
_index = _lbl.getText().trim().lastIndexOf(" ",_index);
_index = _lbl.getText().lastIndexOf("\u0640",_index);
if (_index==-1) { 
_index = _lbl.getText().lastIndexOf("\u0640");};
_linecount = _support.getLinesCount(_lbl.getObject());
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _strreturn;
 };
_strreturn = _lbl.getText();
return _strreturn;
}
/**
 * Returns _str joined _count times; a count of zero or less gives "".
 */
public String  _repeat(String _str,int _count) throws Exception{
String _x = "";
int _p = 0;
_x = "";
for (_p = 1; _p <= _count; _p++) {
_x = _x+_str;
}
;
return _x;
}
/**
 * Replaces a single occurrence, found without regard to case: the last one when _last is true,
 * otherwise the first. If none is found, or an error occurs, the input is returned as it is.
 */
public String  _replaceoccurrence(String _sstr,String _newsubstr,String _oldsubstr,boolean _last) throws Exception{
try {
_builder.Initialize();
if (_last) {
_index = _sstr.toLowerCase().lastIndexOf(_oldsubstr.toLowerCase());
} else {
_index = _sstr.toLowerCase().indexOf(_oldsubstr.toLowerCase());
}
if (_index!=-1) { 
_sstr = _builder.Append(_sstr).Remove(_index,_index+_oldsubstr.length()).Insert(_index,_newsubstr).ToString();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);};
return _sstr;
}
/**
 * Line offsets come from the view's current layout, so the snapshot matches what the view shows at
 * the moment of the call.
 */
public String  _storelines(Object _tv) throws Exception{
String[] _lines;
String _txt = "";
int _linecount = 0;
int _c = 0;
// caches the text of every rendered line of the view
_linecount = _support.getLinesCount((TextView) _tv);
_lines = new String[_linecount];
Arrays.fill(_lines,"");
_txt = _support.getText((TextView) _tv);
for (_c = 0; _c <= _linecount-1; _c++) {
// Each line is cut out by its start and end offsets and trimmed, so the stored lines carry no edge
// spaces or line breaks.
_lines[_c] = _txt.substring(_support.getLineStart((TextView) _tv,_c),_support.getLineEnd((TextView) _tv,_c)).trim();
 }
;
_textstore.LineCount = _linecount;
_textstore.TextByLine = _lines;
_lines = (String[]) Common.Null;
return "";
}
/**
 * A plain holder for a line count and the text of each line; Initialize resets it to an empty
 * array.
 */
public static class _textstorer{
public boolean IsInitialized;
public int LineCount;
public String[] TextByLine;
public void Initialize() {
IsInitialized = true;
LineCount = 0;
TextByLine = new String[0];
Arrays.fill(TextByLine,"");
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

/**
 * Stores the sender and reports every requested sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
