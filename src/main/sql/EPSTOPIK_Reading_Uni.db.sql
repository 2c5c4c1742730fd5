-- EPSTOPIK_Reading_Uni.db and EPSTOPIK_Reading_Zaw.db (the Zaw script is a link to this one): invented sample rows
-- for the reading app (plain SQLite). The Maven build runs sqlite3 target/assets/NAME < src/main/sql/NAME.sql.
-- Row roles in a block: 1st row = texts shown (Column20 = '1'), 2nd = unused, 3rd = notes as '(label) text',
-- 4th = 'TRUE' under the right choice (Column1..Column4). Part 5 blocks hold two questions (8 rows).
-- Column19 = tbl_User.SerialNo of the block. QuesType/Unit_No/Con_Template after Column20 serve MainActivity's join.
BEGIN;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE tbl_Menu (SerialNo INTEGER PRIMARY KEY, QuestionRange TEXT, Korean TEXT, Template TEXT, English TEXT, Myanmar TEXT);
INSERT INTO tbl_Menu VALUES
(1, '[1~200]', 'Part 1 - Vocabulary', 'Template_1', 'Choose the word that fits the blank', 'Vocabulary'),
(2, '[201~480]', 'Part 2 - Sentences', 'Template_2', 'Choose the right word or sentence', 'Sentences'),
(3, '[481~800]', 'Part 3 - Signs and notices', 'Template_3', 'Read a sign or notice', 'Signs and notices'),
(4, '[801~920]', 'Part 4 - Short texts', 'Template_4', 'Read a short text', 'Short texts'),
(5, '[921~960]', 'Part 5 - Long texts', 'Template_5', 'Read a text, answer two questions', 'Long texts'),
(6, '[1~960]', 'Level test', 'Levels', 'Mixed questions from every part', 'Level test');
CREATE TABLE tbl_Main (BlockCode INTEGER, RefNo INTEGER, Column1 TEXT, Column2 TEXT, Column3 TEXT, Column4 TEXT, Column5 TEXT, Column6 TEXT, Column7 TEXT, Column8 TEXT, Column9 TEXT, Column10 TEXT, Column11 TEXT, Column12 TEXT, Column13 TEXT, Column14 TEXT, Column15 TEXT, Column16 TEXT, Column17 TEXT, Column18 TEXT, Column19 INTEGER, Column20 TEXT, QuesType INTEGER, Unit_No TEXT, Con_Template TEXT);
INSERT INTO tbl_Main VALUES
(1, 1, 'bakery', 'river', 'window', 'blanket', 'I buy fresh bread at the ___ every morning.', 'Choose the word that fits the blank.', '', '', '', '', '', '', '', '', '', '', '', '', 1001, '1', 1, '1', 'Reading_Temp_1'),
(1, 1, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1001, '0', 0, '', ''),
(1, 1, '(bakery) a shop that sells bread', '(river) a long stream of water', '(window) an opening in a wall', '(blanket) a warm cover for a bed', '(Meaning) Every morning I buy bread at a shop.', '(Tip) Look for a place that sells food.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '', 1001, '0', 0, '', ''),
(1, 1, 'TRUE', 'FALSE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1001, '0', 0, '', ''),
(2, 1, 'umbrella', 'spoon', 'ladder', 'pillow', 'It is raining, so take an ___ with you.', 'Choose the word that fits the blank.', '', '', '', '', '', '', '', '', '', '', '', '', 1002, '1', 1, '1', 'Reading_Temp_1'),
(2, 1, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1002, '0', 0, '', ''),
(2, 1, '(umbrella) keeps you dry in the rain', '(spoon) used for eating soup', '(ladder) used for climbing up', '(pillow) you rest your head on it', '(Meaning) Take something that keeps the rain off.', '(Tip) Think about the weather.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '', 1002, '0', 0, '', ''),
(2, 1, 'TRUE', 'FALSE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1002, '0', 0, '', ''),
(201, 2, 'so', 'but', 'or', 'because', 'Mina missed the early bus, ___ she took a taxi.', 'Pick the word that joins the two parts.', 'The second part is a result of the first.', '', '', '', '', '', '', '', '', '', '', '', 1201, '1', 1, '2', 'Reading_Temp_1'),
(201, 2, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1201, '0', 0, '', ''),
(201, 2, '(so) shows a result', '(but) shows a contrast', '(or) shows a choice', '(because) shows a reason', '(Meaning) She missed the bus and then took a taxi.', '(Tip) Ask what happened next.', '(Note) A result word fits here.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '', 1201, '0', 0, '', ''),
(201, 2, 'TRUE', 'FALSE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1201, '0', 0, '', ''),
(202, 2, 'He go to work by bus.', 'He goes to work by bus.', 'He going to work by bus.', 'He gone to work by bus.', 'Which sentence is written correctly?', 'Look at the verb after ''He''.', '', '', '', '', '', '', '', '', '', '', '', '', 1202, '1', 1, '2', 'Reading_Temp_1'),
(202, 2, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1202, '0', 0, '', ''),
(202, 2, '(go) base form', '(goes) form used with he, she and it', '(going) needs ''is'' before it', '(gone) needs ''has'' before it', '(Meaning) Only one sentence uses the right verb form.', '(Tip) Check the verb ending.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '', 1202, '0', 0, '', ''),
(202, 2, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 1202, '0', 0, '', ''),
(481, 3, 'The library opens late on Friday.', 'The library closes early on Friday.', 'The library is closed all week.', 'The library opens on Sunday only.', 'What does this notice tell you?', 'NOTICE: On Fridays the library closes at 4 pm.', 'Read the notice and choose the answer.', '', '', '', '', '', '', '', '', '', '', 'Q_1', 1481, '1', 1, '3', 'Reading_Temp_1'),
(481, 3, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'Q_1', 1481, '0', 0, '', ''),
(481, 3, '(1) It does not say when it opens.', '(2) It closes at 4 pm instead of later.', '(3) It is open on other days.', '(4) Sunday is not mentioned.', '(Meaning) What is the message of the notice?', '(Notice) The library shuts earlier on Fridays.', '(Tip) Find the day and the time.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'Q_1', 1481, '0', 0, '', ''),
(481, 3, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'Q_1', 1481, '0', 0, '', ''),
(482, 3, 'At a cold storage room', 'At a bus stop', 'At a swimming pool', 'At a post office', 'Where would you see this sign?', 'Please keep this door shut. Cold room inside.', 'Think about what is behind the door.', '', '', '', '', '', '', '', '', '', '', 'SP_3', 1482, '1', 1, '3', 'Reading_Temp_1'),
(482, 3, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'SP_3', 1482, '0', 0, '', ''),
(482, 3, '(1) A cold room needs a closed door.', '(2) A bus stop has no door.', '(3) A pool is not a cold room.', '(4) Letters do not need cold air.', '(Meaning) In which place is this sign used?', '(Sign) Keep the door shut; the room is cold.', '(Tip) Look at the word ''cold''.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'SP_3', 1482, '0', 0, '', ''),
(482, 3, 'TRUE', 'FALSE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'SP_3', 1482, '0', 0, '', ''),
(801, 4, 'The team buys new tools.', 'The team tidies the workshop each week.', 'The team works on Saturday.', 'The team leaves the floor dirty.', 'What is the main idea of the text?', 'Our team cleans the workshop every Friday afternoon. Tools go back on the wall, and the floor is swept before we leave.', 'Look at what happens every Friday.', '', '', '', '', '', '', '', '', '', '', 'Q_1', 1801, '1', 1, '4', 'Reading_Temp_1'),
(801, 4, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'Q_1', 1801, '0', 0, '', ''),
(801, 4, '(1) No new tools are bought.', '(2) They clean every Friday.', '(3) Saturday is not mentioned.', '(4) The floor is swept.', '(Meaning) Choose the main idea.', '(Text) The team cleans the workshop each Friday.', '(Hint) Every Friday they tidy up.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'Q_1', 1801, '0', 0, '', ''),
(801, 4, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'Q_1', 1801, '0', 0, '', ''),
(802, 4, 'Lunch is served all day.', 'Late-shift workers can get a packed meal.', 'The front desk cooks dinner.', 'The canteen is closed at noon.', 'Which statement matches the text?', 'The canteen serves lunch from noon to one. Workers on the late shift can ask for a packed meal at the front desk.', 'Find the part about the late shift.', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1802, '1', 1, '4', 'Reading_Temp_1'),
(802, 4, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1802, '0', 0, '', ''),
(802, 4, '(1) Lunch is only from noon to one.', '(2) They ask at the front desk.', '(3) The desk hands out meals only.', '(4) It opens at noon.', '(Meaning) Which sentence agrees with the text?', '(Text) Lunch is at noon; late workers get a packed meal.', '(Hint) Read the second sentence.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'TB_1', 1802, '0', 0, '', ''),
(802, 4, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1802, '0', 0, '', ''),
(921, 5, '7:00', '7:10', '7:30', '8:00', 'The factory bus leaves the main gate at 7:10 and at 7:40. At which time can a worker take the bus?', 'The notice gives two departure times.', 'See also: depart, arrive, timetable.', '', '', '', '', '', '', '', '', '', '', 'TB_3', 1921, '1', 1, '5', 'Reading_Temp_1'),
(921, 5, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_3', 1921, '0', 0, '', ''),
(921, 5, '(7:00) too early', '(7:10) the first bus', '(7:30) no bus at this time', '(8:00) too late', '(Meaning) The bus leaves twice in the morning.', '(Tip) Compare each time with the notice.', '(See also) depart = leave', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'TB_3', 1921, '0', 0, '', ''),
(921, 5, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_3', 1921, '0', 0, '', ''),
(921, 5, 'Wait at the main gate', 'Call the driver', 'Buy a ticket online', 'Walk to the station', 'What should a worker do to take the bus?', 'The bus leaves from one place.', '', '', '', '', '', '', '', '', '', '', '', 'TB_3', 1921, '1', 1, '5', 'Reading_Temp_1'),
(921, 5, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_3', 1921, '0', 0, '', ''),
(921, 5, '(1) The bus leaves the main gate.', '(2) No phone call is needed.', '(3) No ticket is mentioned.', '(4) The station is not mentioned.', '(Meaning) Where does the worker wait?', '(Tip) Find the place in the notice.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'TB_3', 1921, '0', 0, '', ''),
(921, 5, 'TRUE', 'FALSE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_3', 1921, '0', 0, '', ''),
(922, 5, 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Dear staff, the meeting room on the second floor will be painted on Tuesday. Please use the room on the first floor. When will the room be painted?', 'The message is about a change of room.', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1922, '1', 1, '5', 'Reading_Temp_1'),
(922, 5, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1922, '0', 0, '', ''),
(922, 5, '(Monday) not in the message', '(Tuesday) the painting day', '(Wednesday) not in the message', '(Thursday) not in the message', '(Meaning) A room will be painted, so staff use another room.', '(Tip) Find the day in the message.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'TB_1', 1922, '0', 0, '', ''),
(922, 5, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1922, '0', 0, '', ''),
(922, 5, 'The second-floor room', 'The first-floor room', 'The canteen', 'The manager''s office', 'Which room should staff use?', 'Read the second sentence of the message.', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1922, '1', 1, '5', 'Reading_Temp_1'),
(922, 5, '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1922, '0', 0, '', ''),
(922, 5, '(1) This room is being painted.', '(2) Staff should use this room.', '(3) The canteen is not mentioned.', '(4) No office is mentioned.', '(Meaning) Which room is free to use?', '(Tip) Look for ''Please use''.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', '(Note) Nothing more to add.', 'TB_1', 1922, '0', 0, '', ''),
(922, 5, 'FALSE', 'TRUE', 'FALSE', 'FALSE', '', '', '', '', '', '', '', '', '', '', '', '', '', 'TB_1', 1922, '0', 0, '', '');
-- Each block code from 1 to 960 with the first written-out block of its part (not stored: a temporary table).
CREATE TEMP TABLE block_part AS WITH RECURSIVE c(code) AS (SELECT 1 UNION ALL SELECT code + 1 FROM c WHERE code < 960)
  SELECT code, CASE WHEN code <= 200 THEN 1 WHEN code <= 480 THEN 201 WHEN code <= 800 THEN 481 WHEN code <= 920 THEN 801 ELSE 921 END AS first FROM c;
-- Every other block code from 1 to 960 repeats the two sample blocks of its part in turn, under its own code and
-- serial number.
INSERT INTO tbl_Main SELECT n.code, m.RefNo, m.Column1, m.Column2, m.Column3, m.Column4, m.Column5, m.Column6, m.Column7, m.Column8, m.Column9, m.Column10, m.Column11, m.Column12, m.Column13, m.Column14, m.Column15, m.Column16, m.Column17, m.Column18, n.code + 1000, m.Column20, m.QuesType, m.Unit_No, m.Con_Template
  FROM block_part AS n
  JOIN tbl_Main AS m ON m.BlockCode = n.first + (n.code - n.first) % 2 WHERE n.code > n.first + 1 ORDER BY n.code, m.rowid;
CREATE TABLE tbl_Extra (SerialNo INTEGER PRIMARY KEY, Ref_No TEXT, Title TEXT, Type TEXT, Code TEXT, Name TEXT, Description TEXT);
INSERT INTO tbl_Extra (Ref_No, Title, Type, Code, Name, Description) VALUES
('481', 'Study note', 'Notice', 'N-1', 'Opening hours', 'Notices often give a day and a time. Read both before you answer.'),
('482', 'Study note', 'Sign', 'S-1', 'Warning signs', 'A sign is short. One key word usually tells you the place.'),
('801', 'Study note', 'Text', 'T-1', 'Main idea', 'The main idea is what the whole text is about, not one detail.'),
('802', 'Study note', 'Text', 'T-2', 'Matching facts', 'Compare each choice with the text one sentence at a time.'),
('921', 'Study note', 'Notice', 'L-1', 'Timetables', 'Write down every time in the notice, then check each choice.'),
('922', 'Study note', 'Message', 'L-2', 'Messages', 'A message often gives a change and then what to do instead.');
-- Blocks 481 to 960 each get the study note of the sample block that they repeat.
INSERT INTO tbl_Extra (Ref_No, Title, Type, Code, Name, Description)
  SELECT CAST(n.code AS TEXT), e.Title, e.Type, e.Code, e.Name, e.Description
  FROM block_part AS n
  JOIN tbl_Extra AS e ON e.Ref_No = CAST(n.first + (n.code - n.first) % 2 AS TEXT)
  WHERE n.code > 480 AND n.code > n.first + 1 ORDER BY n.code, e.SerialNo;
CREATE TABLE tbl_CategoryType (SerialNo INTEGER PRIMARY KEY, CategoryName TEXT);
INSERT INTO tbl_CategoryType VALUES (1, 'Reading');
COMMIT;
-- Same as the helpers' SQLiteOpenHelper version, so getReadableDatabase() finds nothing to create or upgrade.
PRAGMA user_version = 2;
